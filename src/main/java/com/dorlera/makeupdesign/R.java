package com.dorlera.makeupdesign;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_competition = 0x7f01000c;

    public static int anim_hit = 0x7f01000d;

    public static int anim_premium = 0x7f01000e;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static int preloaded_fonts = 0x7f030003;

    private array() {}
  }

  public static final class color {
    public static int background = 0x7f06001d;

    public static int background_card_color = 0x7f06001e;

    public static int black = 0x7f060023;

    public static int category_underline_color = 0x7f060032;

    public static int end_color = 0x7f060068;

    public static int focus_card_color = 0x7f06006b;

    public static int grey = 0x7f06006e;

    public static int ic_launcher_background = 0x7f060071;

    public static int mid_color = 0x7f0602c9;

    public static int purple_200 = 0x7f06030b;

    public static int purple_500 = 0x7f06030c;

    public static int purple_700 = 0x7f06030d;

    public static int screen_makeup_buttons_textcolor_selector = 0x7f060310;

    public static int start_color = 0x7f060315;

    public static int statusBarColor = 0x7f060316;

    public static int teal_200 = 0x7f06031d;

    public static int teal_700 = 0x7f06031e;

    public static int tool_10_item_1 = 0x7f06031f;

    public static int tool_10_item_2 = 0x7f060320;

    public static int tool_10_item_3 = 0x7f060321;

    public static int tool_10_item_4 = 0x7f060322;

    public static int tool_10_item_5 = 0x7f060323;

    public static int tool_10_item_6 = 0x7f060324;

    public static int tool_10_item_7 = 0x7f060325;

    public static int transparent = 0x7f060328;

    public static int white = 0x7f06032b;

    private color() {}
  }

  public static final class dimen {
    public static int title_textSize = 0x7f07031c;

    private dimen() {}
  }

  public static final class drawable {
    public static int accessory_bg = 0x7f08020b;

    public static int ai_dialog_bg = 0x7f08020c;

    public static int ai_popup_bg = 0x7f08020d;

    public static int ai_rounded_image = 0x7f08020e;

    public static int ai_selected_item_bg = 0x7f08020f;

    public static int app_background_icon = 0x7f080210;

    public static int app_foreground_icon = 0x7f080211;

    public static int base_01 = 0x7f080215;

    public static int base_02 = 0x7f080216;

    public static int base_03 = 0x7f080217;

    public static int base_04 = 0x7f080218;

    public static int base_05 = 0x7f080219;

    public static int base_06 = 0x7f08021a;

    public static int base_07 = 0x7f08021b;

    public static int base_08 = 0x7f08021c;

    public static int base_09 = 0x7f08021d;

    public static int base_10 = 0x7f08021e;

    public static int base_11 = 0x7f08021f;

    public static int best_makeup_rounded_corners = 0x7f080220;

    public static int best_makeup_rounded_corners_pink = 0x7f080221;

    public static int bg_advantage_text = 0x7f080222;

    public static int bg_bottom_card_text = 0x7f080223;

    public static int bg_button_c = 0x7f080224;

    public static int bg_button_pay = 0x7f080225;

    public static int bg_button_pay_2 = 0x7f080226;

    public static int bg_button_premium_1 = 0x7f080227;

    public static int bg_button_premium_2 = 0x7f080228;

    public static int bg_button_submit = 0x7f080229;

    public static int bg_com = 0x7f08022a;

    public static int bg_io = 0x7f08022b;

    public static int bg_no_project = 0x7f08022c;

    public static int bg_pop_up = 0x7f08022d;

    public static int bg_start_offer_button = 0x7f08022e;

    public static int blush_button_image = 0x7f08022f;

    public static int blush_recycler_item_1 = 0x7f080230;

    public static int blush_recycler_item_2 = 0x7f080231;

    public static int blush_recycler_item_3 = 0x7f080232;

    public static int blush_recycler_item_4 = 0x7f080233;

    public static int blush_recycler_item_5 = 0x7f080234;

    public static int bronser_base_c1 = 0x7f080235;

    public static int bronser_base_c2 = 0x7f080236;

    public static int bronser_base_c3 = 0x7f080237;

    public static int bronser_evening_c1 = 0x7f080238;

    public static int bronser_evening_c2 = 0x7f080239;

    public static int bronser_evening_c3 = 0x7f08023a;

    public static int bronser_nude_c1 = 0x7f08023b;

    public static int bronser_nude_c2 = 0x7f08023c;

    public static int bronser_nude_c3 = 0x7f08023d;

    public static int bronser_spring_c1 = 0x7f08023e;

    public static int bronser_spring_c2 = 0x7f08023f;

    public static int bronser_spring_c3 = 0x7f080240;

    public static int bronser_teen_c1 = 0x7f080241;

    public static int bronser_teen_c2 = 0x7f080242;

    public static int bronser_teen_c3 = 0x7f080243;

    public static int brush_btn_front = 0x7f080244;

    public static int button_competition = 0x7f08024d;

    public static int button_row = 0x7f08024e;

    public static int card_shadow = 0x7f08024f;

    public static int check_box = 0x7f080250;

    public static int choose_button_shadow = 0x7f080251;

    public static int chosen_ai_button = 0x7f080252;

    public static int chosen_ai_selected_button = 0x7f080253;

    public static int chosen_button_bg = 0x7f080254;

    public static int chosen_category_unit = 0x7f080255;

    public static int chosen_tool_color = 0x7f080256;

    public static int competition_btn_back = 0x7f08026a;

    public static int concealer_c1 = 0x7f08026b;

    public static int concealer_c2 = 0x7f08026c;

    public static int concealer_c3 = 0x7f08026d;

    public static int concealer_c4 = 0x7f08026e;

    public static int concealer_c5 = 0x7f08026f;

    public static int concealer_c6 = 0x7f080270;

    public static int concealer_c7 = 0x7f080271;

    public static int concealer_c8 = 0x7f080272;

    public static int concealer_c9 = 0x7f080273;

    public static int create_button_shadow = 0x7f080274;

    public static int create_project_bg = 0x7f080275;

    public static int dialog_rounded_btn_bg = 0x7f08027b;

    public static int dialog_rounded_corners = 0x7f08027c;

    public static int evening_01 = 0x7f08027d;

    public static int evening_02 = 0x7f08027e;

    public static int evening_03 = 0x7f08027f;

    public static int evening_04 = 0x7f080280;

    public static int evening_05 = 0x7f080281;

    public static int evening_06 = 0x7f080282;

    public static int evening_07 = 0x7f080283;

    public static int evening_08 = 0x7f080284;

    public static int evening_09 = 0x7f080285;

    public static int evening_10 = 0x7f080286;

    public static int evening_11 = 0x7f080287;

    public static int eye_pencil_base_c1 = 0x7f080288;

    public static int eye_pencil_base_c2 = 0x7f080289;

    public static int eye_pencil_base_c3 = 0x7f08028a;

    public static int eye_pencil_evening_c1 = 0x7f08028b;

    public static int eye_pencil_evening_c2 = 0x7f08028c;

    public static int eye_pencil_evening_c3 = 0x7f08028d;

    public static int eye_pencil_nude_c1 = 0x7f08028e;

    public static int eye_pencil_nude_c2 = 0x7f08028f;

    public static int eye_pencil_nude_c3 = 0x7f080290;

    public static int eye_pencil_spring_c1 = 0x7f080291;

    public static int eye_pencil_spring_c2 = 0x7f080292;

    public static int eye_pencil_spring_c3 = 0x7f080293;

    public static int eye_pencil_teen_c1 = 0x7f080294;

    public static int eye_pencil_teen_c2 = 0x7f080295;

    public static int eye_pencil_teen_c3 = 0x7f080296;

    public static int face_layout_bg = 0x7f080297;

    public static int flare = 0x7f080298;

    public static int glitter_base_c1_f1 = 0x7f080299;

    public static int glitter_base_c1_f2 = 0x7f08029a;

    public static int glitter_base_c1_f3 = 0x7f08029b;

    public static int glitter_base_c1_f4 = 0x7f08029c;

    public static int glitter_base_c1_f5 = 0x7f08029d;

    public static int glitter_base_c2_f1 = 0x7f08029e;

    public static int glitter_base_c2_f2 = 0x7f08029f;

    public static int glitter_base_c2_f3 = 0x7f0802a0;

    public static int glitter_base_c2_f4 = 0x7f0802a1;

    public static int glitter_base_c2_f5 = 0x7f0802a2;

    public static int glitter_base_c3_f1 = 0x7f0802a3;

    public static int glitter_base_c3_f2 = 0x7f0802a4;

    public static int glitter_base_c3_f3 = 0x7f0802a5;

    public static int glitter_base_c3_f4 = 0x7f0802a6;

    public static int glitter_base_c3_f5 = 0x7f0802a7;

    public static int glitter_competition = 0x7f0802a8;

    public static int glitter_evening_c1_f1 = 0x7f0802a9;

    public static int glitter_evening_c1_f2 = 0x7f0802aa;

    public static int glitter_evening_c1_f3 = 0x7f0802ab;

    public static int glitter_evening_c1_f4 = 0x7f0802ac;

    public static int glitter_evening_c1_f5 = 0x7f0802ad;

    public static int glitter_evening_c2_f1 = 0x7f0802ae;

    public static int glitter_evening_c2_f2 = 0x7f0802af;

    public static int glitter_evening_c2_f3 = 0x7f0802b0;

    public static int glitter_evening_c2_f4 = 0x7f0802b1;

    public static int glitter_evening_c2_f5 = 0x7f0802b2;

    public static int glitter_evening_c3_f1 = 0x7f0802b3;

    public static int glitter_evening_c3_f2 = 0x7f0802b4;

    public static int glitter_evening_c3_f3 = 0x7f0802b5;

    public static int glitter_evening_c3_f4 = 0x7f0802b6;

    public static int glitter_evening_c3_f5 = 0x7f0802b7;

    public static int glitter_holiday_c1_f1 = 0x7f0802b8;

    public static int glitter_holiday_c2_f1 = 0x7f0802b9;

    public static int glitter_holiday_c3_f1 = 0x7f0802ba;

    public static int glitter_holiday_c4_f1 = 0x7f0802bb;

    public static int glitter_nude_c1_f1 = 0x7f0802bc;

    public static int glitter_nude_c1_f2 = 0x7f0802bd;

    public static int glitter_nude_c1_f3 = 0x7f0802be;

    public static int glitter_nude_c1_f4 = 0x7f0802bf;

    public static int glitter_nude_c1_f5 = 0x7f0802c0;

    public static int glitter_nude_c2_f1 = 0x7f0802c1;

    public static int glitter_nude_c2_f2 = 0x7f0802c2;

    public static int glitter_nude_c2_f3 = 0x7f0802c3;

    public static int glitter_nude_c2_f4 = 0x7f0802c4;

    public static int glitter_nude_c2_f5 = 0x7f0802c5;

    public static int glitter_nude_c3_f1 = 0x7f0802c6;

    public static int glitter_nude_c3_f2 = 0x7f0802c7;

    public static int glitter_nude_c3_f3 = 0x7f0802c8;

    public static int glitter_nude_c3_f4 = 0x7f0802c9;

    public static int glitter_nude_c3_f5 = 0x7f0802ca;

    public static int glitter_spring_c1_f1 = 0x7f0802cb;

    public static int glitter_spring_c1_f2 = 0x7f0802cc;

    public static int glitter_spring_c1_f3 = 0x7f0802cd;

    public static int glitter_spring_c1_f4 = 0x7f0802ce;

    public static int glitter_spring_c1_f5 = 0x7f0802cf;

    public static int glitter_spring_c2_f1 = 0x7f0802d0;

    public static int glitter_spring_c2_f2 = 0x7f0802d1;

    public static int glitter_spring_c2_f3 = 0x7f0802d2;

    public static int glitter_spring_c2_f4 = 0x7f0802d3;

    public static int glitter_spring_c2_f5 = 0x7f0802d4;

    public static int glitter_spring_c3_f1 = 0x7f0802d5;

    public static int glitter_spring_c3_f2 = 0x7f0802d6;

    public static int glitter_spring_c3_f3 = 0x7f0802d7;

    public static int glitter_spring_c3_f4 = 0x7f0802d8;

    public static int glitter_spring_c3_f5 = 0x7f0802d9;

    public static int glitter_teen_c1_f1 = 0x7f0802da;

    public static int glitter_teen_c1_f2 = 0x7f0802db;

    public static int glitter_teen_c1_f3 = 0x7f0802dc;

    public static int glitter_teen_c1_f4 = 0x7f0802dd;

    public static int glitter_teen_c1_f5 = 0x7f0802de;

    public static int glitter_teen_c2_f1 = 0x7f0802df;

    public static int glitter_teen_c2_f2 = 0x7f0802e0;

    public static int glitter_teen_c2_f3 = 0x7f0802e1;

    public static int glitter_teen_c2_f4 = 0x7f0802e2;

    public static int glitter_teen_c2_f5 = 0x7f0802e3;

    public static int glitter_teen_c3_f1 = 0x7f0802e4;

    public static int glitter_teen_c3_f2 = 0x7f0802e5;

    public static int glitter_teen_c3_f3 = 0x7f0802e6;

    public static int glitter_teen_c3_f4 = 0x7f0802e7;

    public static int glitter_teen_c3_f5 = 0x7f0802e8;

    public static int gradient_title_start_offer_bg = 0x7f0802eb;

    public static int haylayter_base_c1 = 0x7f0802ec;

    public static int haylayter_base_c2 = 0x7f0802ed;

    public static int haylayter_base_c3 = 0x7f0802ee;

    public static int haylayter_evening_c1 = 0x7f0802ef;

    public static int haylayter_evening_c2 = 0x7f0802f0;

    public static int haylayter_evening_c3 = 0x7f0802f1;

    public static int haylayter_nude_c1 = 0x7f0802f2;

    public static int haylayter_nude_c2 = 0x7f0802f3;

    public static int haylayter_nude_c3 = 0x7f0802f4;

    public static int haylayter_spring_c1 = 0x7f0802f5;

    public static int haylayter_spring_c2 = 0x7f0802f6;

    public static int haylayter_spring_c3 = 0x7f0802f7;

    public static int haylayter_teen_c1 = 0x7f0802f8;

    public static int haylayter_teen_c2 = 0x7f0802f9;

    public static int haylayter_teen_c3 = 0x7f0802fa;

    public static int hit_bg_with_radius = 0x7f0802fb;

    public static int holiday_08 = 0x7f0802fc;

    public static int ic_alpha_bg = 0x7f0802fd;

    public static int ic_anim_c = 0x7f0802fe;

    public static int ic_arrow_com = 0x7f080300;

    public static int ic_arrow_no_project = 0x7f080301;

    public static int ic_bace_lenses = 0x7f080302;

    public static int ic_back = 0x7f080303;

    public static int ic_base_01 = 0x7f080304;

    public static int ic_base_02 = 0x7f080305;

    public static int ic_base_03 = 0x7f080306;

    public static int ic_base_04 = 0x7f080307;

    public static int ic_base_05 = 0x7f080308;

    public static int ic_base_06 = 0x7f080309;

    public static int ic_base_07 = 0x7f08030a;

    public static int ic_base_09 = 0x7f08030b;

    public static int ic_base_10 = 0x7f08030c;

    public static int ic_base_bronzer = 0x7f08030d;

    public static int ic_base_concealer = 0x7f08030e;

    public static int ic_base_eyeliner_pencil = 0x7f08030f;

    public static int ic_base_glitter = 0x7f080310;

    public static int ic_base_hair_dye = 0x7f080311;

    public static int ic_base_highlighter = 0x7f080312;

    public static int ic_base_lashes = 0x7f080313;

    public static int ic_base_lenses = 0x7f080314;

    public static int ic_base_powder = 0x7f080315;

    public static int ic_best_work = 0x7f080316;

    public static int ic_bg_hit = 0x7f080317;

    public static int ic_blush_bg = 0x7f080318;

    public static int ic_blush_check = 0x7f080319;

    public static int ic_bronzer_base = 0x7f08031a;

    public static int ic_bronzer_c1_base = 0x7f08031b;

    public static int ic_bronzer_c1_evening = 0x7f08031c;

    public static int ic_bronzer_c1_holiday = 0x7f08031d;

    public static int ic_bronzer_c1_nude = 0x7f08031e;

    public static int ic_bronzer_c1_spring = 0x7f08031f;

    public static int ic_bronzer_c1_teen = 0x7f080320;

    public static int ic_bronzer_c2_base = 0x7f080321;

    public static int ic_bronzer_c2_evening = 0x7f080322;

    public static int ic_bronzer_c2_holiday = 0x7f080323;

    public static int ic_bronzer_c2_nude = 0x7f080324;

    public static int ic_bronzer_c2_spring = 0x7f080325;

    public static int ic_bronzer_c2_teen = 0x7f080326;

    public static int ic_bronzer_c3_base = 0x7f080327;

    public static int ic_bronzer_c3_evening = 0x7f080328;

    public static int ic_bronzer_c3_holiday = 0x7f080329;

    public static int ic_bronzer_c3_nude = 0x7f08032a;

    public static int ic_bronzer_c3_spring = 0x7f08032b;

    public static int ic_bronzer_c3_teen = 0x7f08032c;

    public static int ic_bronzer_evening = 0x7f08032d;

    public static int ic_bronzer_holiday = 0x7f08032e;

    public static int ic_bronzer_nude = 0x7f08032f;

    public static int ic_bronzer_spring = 0x7f080330;

    public static int ic_bronzer_teen = 0x7f080331;

    public static int ic_brush_c = 0x7f080332;

    public static int ic_brush_off = 0x7f080333;

    public static int ic_brush_on = 0x7f080334;

    public static int ic_category_back = 0x7f08033b;

    public static int ic_chalk_off = 0x7f08033c;

    public static int ic_chalk_on = 0x7f08033d;

    public static int ic_choose_ai_tab = 0x7f08033e;

    public static int ic_choose_makeup_tab = 0x7f08033f;

    public static int ic_chosen_category_unit = 0x7f080340;

    public static int ic_close = 0x7f080343;

    public static int ic_close_com = 0x7f080344;

    public static int ic_close_pop_up = 0x7f080345;

    public static int ic_close_tab = 0x7f080346;

    public static int ic_close_terms_start_offer = 0x7f080347;

    public static int ic_color1 = 0x7f080348;

    public static int ic_color2 = 0x7f080349;

    public static int ic_color3 = 0x7f08034a;

    public static int ic_color4 = 0x7f08034b;

    public static int ic_color5 = 0x7f08034c;

    public static int ic_color6 = 0x7f08034d;

    public static int ic_color7 = 0x7f08034e;

    public static int ic_concealer_base = 0x7f08034f;

    public static int ic_concealer_c1 = 0x7f080350;

    public static int ic_concealer_c2 = 0x7f080351;

    public static int ic_concealer_c3 = 0x7f080352;

    public static int ic_concealer_c4 = 0x7f080353;

    public static int ic_concealer_c5 = 0x7f080354;

    public static int ic_concealer_c6 = 0x7f080355;

    public static int ic_concealer_c7 = 0x7f080356;

    public static int ic_concealer_c8 = 0x7f080357;

    public static int ic_concealer_c9 = 0x7f080358;

    public static int ic_concealer_evening = 0x7f080359;

    public static int ic_concealer_holiday = 0x7f08035a;

    public static int ic_concealer_nude = 0x7f08035b;

    public static int ic_concealer_spring = 0x7f08035c;

    public static int ic_concealer_teen = 0x7f08035d;

    public static int ic_cotton_holiday_01 = 0x7f08035e;

    public static int ic_create_new_template_bg = 0x7f08035f;

    public static int ic_create_project_bg = 0x7f080360;

    public static int ic_create_template_bg = 0x7f080361;

    public static int ic_erase_size_bg = 0x7f080362;

    public static int ic_evening_01 = 0x7f080363;

    public static int ic_evening_02 = 0x7f080364;

    public static int ic_evening_03 = 0x7f080365;

    public static int ic_evening_04 = 0x7f080366;

    public static int ic_evening_05 = 0x7f080367;

    public static int ic_evening_06 = 0x7f080368;

    public static int ic_evening_07 = 0x7f080369;

    public static int ic_evening_09 = 0x7f08036a;

    public static int ic_evening_10 = 0x7f08036b;

    public static int ic_evening_bronzer = 0x7f08036c;

    public static int ic_evening_concealer = 0x7f08036d;

    public static int ic_evening_eyeliner_pencil = 0x7f08036e;

    public static int ic_evening_glitter = 0x7f08036f;

    public static int ic_evening_hair_dye = 0x7f080370;

    public static int ic_evening_highlighter = 0x7f080371;

    public static int ic_evening_lashes = 0x7f080372;

    public static int ic_evening_lenses = 0x7f080373;

    public static int ic_evening_powder = 0x7f080374;

    public static int ic_export = 0x7f080375;

    public static int ic_eye_pensil_base = 0x7f080376;

    public static int ic_eye_pensil_c1_base = 0x7f080377;

    public static int ic_eye_pensil_c1_evening = 0x7f080378;

    public static int ic_eye_pensil_c1_holiday = 0x7f080379;

    public static int ic_eye_pensil_c1_nude = 0x7f08037a;

    public static int ic_eye_pensil_c1_spring = 0x7f08037b;

    public static int ic_eye_pensil_c1_teen = 0x7f08037c;

    public static int ic_eye_pensil_c2_base = 0x7f08037d;

    public static int ic_eye_pensil_c2_evening = 0x7f08037e;

    public static int ic_eye_pensil_c2_holiday = 0x7f08037f;

    public static int ic_eye_pensil_c2_nude = 0x7f080380;

    public static int ic_eye_pensil_c2_spring = 0x7f080381;

    public static int ic_eye_pensil_c2_teen = 0x7f080382;

    public static int ic_eye_pensil_c3_base = 0x7f080383;

    public static int ic_eye_pensil_c3_evening = 0x7f080384;

    public static int ic_eye_pensil_c3_holiday = 0x7f080385;

    public static int ic_eye_pensil_c3_nude = 0x7f080386;

    public static int ic_eye_pensil_c3_spring = 0x7f080387;

    public static int ic_eye_pensil_c3_teen = 0x7f080388;

    public static int ic_eye_pensil_evening = 0x7f080389;

    public static int ic_eye_pensil_holiday = 0x7f08038a;

    public static int ic_eye_pensil_nude = 0x7f08038b;

    public static int ic_eye_pensil_spring = 0x7f08038c;

    public static int ic_eye_pensil_teen = 0x7f08038d;

    public static int ic_felt_tip_pen_off = 0x7f08038e;

    public static int ic_felt_tip_pen_on = 0x7f08038f;

    public static int ic_fill = 0x7f080390;

    public static int ic_fill_alpha = 0x7f080391;

    public static int ic_glitter_base = 0x7f080392;

    public static int ic_glitter_c1_base = 0x7f080393;

    public static int ic_glitter_c1_evening = 0x7f080394;

    public static int ic_glitter_c1_holiday = 0x7f080395;

    public static int ic_glitter_c1_nude = 0x7f080396;

    public static int ic_glitter_c1_spring = 0x7f080397;

    public static int ic_glitter_c1_teen = 0x7f080398;

    public static int ic_glitter_c2_base = 0x7f080399;

    public static int ic_glitter_c2_evening = 0x7f08039a;

    public static int ic_glitter_c2_holiday = 0x7f08039b;

    public static int ic_glitter_c2_nude = 0x7f08039c;

    public static int ic_glitter_c2_spring = 0x7f08039d;

    public static int ic_glitter_c2_teen = 0x7f08039e;

    public static int ic_glitter_c3_base = 0x7f08039f;

    public static int ic_glitter_c3_evening = 0x7f0803a0;

    public static int ic_glitter_c3_holiday = 0x7f0803a1;

    public static int ic_glitter_c3_nude = 0x7f0803a2;

    public static int ic_glitter_c3_spring = 0x7f0803a3;

    public static int ic_glitter_c3_teen = 0x7f0803a4;

    public static int ic_glitter_c4_holiday = 0x7f0803a5;

    public static int ic_glitter_evening = 0x7f0803a6;

    public static int ic_glitter_holiday = 0x7f0803a7;

    public static int ic_glitter_nude = 0x7f0803a8;

    public static int ic_glitter_spring = 0x7f0803a9;

    public static int ic_glitter_teen = 0x7f0803aa;

    public static int ic_haylayter_base = 0x7f0803ab;

    public static int ic_haylayter_c1_base = 0x7f0803ac;

    public static int ic_haylayter_c1_evening = 0x7f0803ad;

    public static int ic_haylayter_c1_holiday = 0x7f0803ae;

    public static int ic_haylayter_c1_nude = 0x7f0803af;

    public static int ic_haylayter_c1_spring = 0x7f0803b0;

    public static int ic_haylayter_c1_teen = 0x7f0803b1;

    public static int ic_haylayter_c2_base = 0x7f0803b2;

    public static int ic_haylayter_c2_evening = 0x7f0803b3;

    public static int ic_haylayter_c2_holiday = 0x7f0803b4;

    public static int ic_haylayter_c2_nude = 0x7f0803b5;

    public static int ic_haylayter_c2_spring = 0x7f0803b6;

    public static int ic_haylayter_c2_teen = 0x7f0803b7;

    public static int ic_haylayter_c3_base = 0x7f0803b8;

    public static int ic_haylayter_c3_evening = 0x7f0803b9;

    public static int ic_haylayter_c3_holiday = 0x7f0803ba;

    public static int ic_haylayter_c3_nude = 0x7f0803bb;

    public static int ic_haylayter_c3_spring = 0x7f0803bc;

    public static int ic_haylayter_c3_teen = 0x7f0803bd;

    public static int ic_haylayter_evening = 0x7f0803be;

    public static int ic_haylayter_holiday = 0x7f0803bf;

    public static int ic_haylayter_nude = 0x7f0803c0;

    public static int ic_haylayter_spring = 0x7f0803c1;

    public static int ic_haylayter_teen = 0x7f0803c2;

    public static int ic_head_com_bg = 0x7f0803c3;

    public static int ic_holiday_02 = 0x7f0803c4;

    public static int ic_holiday_03 = 0x7f0803c5;

    public static int ic_holiday_04 = 0x7f0803c6;

    public static int ic_holiday_05 = 0x7f0803c7;

    public static int ic_holiday_06 = 0x7f0803c8;

    public static int ic_holiday_07 = 0x7f0803c9;

    public static int ic_holiday_09 = 0x7f0803ca;

    public static int ic_holiday_10 = 0x7f0803cb;

    public static int ic_holiday_hair_dye = 0x7f0803cc;

    public static int ic_holiday_lashes = 0x7f0803cd;

    public static int ic_io_arrow = 0x7f0803ce;

    public static int ic_io_arrow_black = 0x7f0803cf;

    public static int ic_item_create_category_bg = 0x7f0803d0;

    public static int ic_lash_base_f1_c1 = 0x7f0803d2;

    public static int ic_lash_base_f1_c2 = 0x7f0803d3;

    public static int ic_lash_base_f1_c3 = 0x7f0803d4;

    public static int ic_lash_base_f2_c1 = 0x7f0803d5;

    public static int ic_lash_base_f2_c2 = 0x7f0803d6;

    public static int ic_lash_base_f2_c3 = 0x7f0803d7;

    public static int ic_lash_evening_f1_c1 = 0x7f0803d8;

    public static int ic_lash_evening_f1_c2 = 0x7f0803d9;

    public static int ic_lash_evening_f1_c3 = 0x7f0803da;

    public static int ic_lash_evening_f2_c1 = 0x7f0803db;

    public static int ic_lash_evening_f2_c2 = 0x7f0803dc;

    public static int ic_lash_evening_f2_c3 = 0x7f0803dd;

    public static int ic_lash_holiday_f1_c1 = 0x7f0803de;

    public static int ic_lash_holiday_f1_c2 = 0x7f0803df;

    public static int ic_lash_holiday_f1_c3 = 0x7f0803e0;

    public static int ic_lash_holiday_f2_c1 = 0x7f0803e1;

    public static int ic_lash_holiday_f2_c2 = 0x7f0803e2;

    public static int ic_lash_holiday_f2_c3 = 0x7f0803e3;

    public static int ic_lash_nude_f1_c1 = 0x7f0803e4;

    public static int ic_lash_nude_f1_c2 = 0x7f0803e5;

    public static int ic_lash_nude_f1_c3 = 0x7f0803e6;

    public static int ic_lash_nude_f2_c1 = 0x7f0803e7;

    public static int ic_lash_nude_f2_c2 = 0x7f0803e8;

    public static int ic_lash_nude_f2_c3 = 0x7f0803e9;

    public static int ic_lash_spring_f1_c1 = 0x7f0803ea;

    public static int ic_lash_spring_f1_c2 = 0x7f0803eb;

    public static int ic_lash_spring_f1_c3 = 0x7f0803ec;

    public static int ic_lash_spring_f2_c1 = 0x7f0803ed;

    public static int ic_lash_spring_f2_c2 = 0x7f0803ee;

    public static int ic_lash_spring_f2_c3 = 0x7f0803ef;

    public static int ic_lash_teen_f1_c1 = 0x7f0803f0;

    public static int ic_lash_teen_f1_c2 = 0x7f0803f1;

    public static int ic_lash_teen_f1_c3 = 0x7f0803f2;

    public static int ic_lash_teen_f2_c1 = 0x7f0803f3;

    public static int ic_lash_teen_f2_c2 = 0x7f0803f4;

    public static int ic_lash_teen_f2_c3 = 0x7f0803f5;

    public static int ic_launcher_background = 0x7f0803f6;

    public static int ic_launcher_foreground = 0x7f0803f7;

    public static int ic_lense_base_c1 = 0x7f0803f8;

    public static int ic_lense_base_c2 = 0x7f0803f9;

    public static int ic_lense_base_c3 = 0x7f0803fa;

    public static int ic_lense_evening_c1 = 0x7f0803fb;

    public static int ic_lense_evening_c2 = 0x7f0803fc;

    public static int ic_lense_evening_c3 = 0x7f0803fd;

    public static int ic_lense_holiday_c1 = 0x7f0803fe;

    public static int ic_lense_holiday_c2 = 0x7f0803ff;

    public static int ic_lense_holiday_c3 = 0x7f080400;

    public static int ic_lense_nude_c1 = 0x7f080401;

    public static int ic_lense_nude_c2 = 0x7f080402;

    public static int ic_lense_nude_c3 = 0x7f080403;

    public static int ic_lense_spring_c1 = 0x7f080404;

    public static int ic_lense_spring_c2 = 0x7f080405;

    public static int ic_lense_spring_c3 = 0x7f080406;

    public static int ic_lense_teen_c1 = 0x7f080407;

    public static int ic_lense_teen_c2 = 0x7f080408;

    public static int ic_lense_teen_c3 = 0x7f080409;

    public static int ic_lenses_base = 0x7f08040a;

    public static int ic_lenses_evening = 0x7f08040b;

    public static int ic_lenses_holiday = 0x7f08040c;

    public static int ic_lenses_nude = 0x7f08040d;

    public static int ic_lenses_spring = 0x7f08040e;

    public static int ic_lenses_teen = 0x7f08040f;

    public static int ic_like = 0x7f080410;

    public static int ic_liked = 0x7f080411;

    public static int ic_load = 0x7f080412;

    public static int ic_lock = 0x7f080413;

    public static int ic_marker_off = 0x7f080417;

    public static int ic_marker_on = 0x7f080418;

    public static int ic_menu_options = 0x7f080419;

    public static int ic_mirror_button = 0x7f08041a;

    public static int ic_more = 0x7f08041b;

    public static int ic_new = 0x7f080420;

    public static int ic_next = 0x7f080421;

    public static int ic_no_connect = 0x7f080422;

    public static int ic_none = 0x7f080423;

    public static int ic_nude_01 = 0x7f080424;

    public static int ic_nude_02 = 0x7f080425;

    public static int ic_nude_03 = 0x7f080426;

    public static int ic_nude_04 = 0x7f080427;

    public static int ic_nude_05 = 0x7f080428;

    public static int ic_nude_06 = 0x7f080429;

    public static int ic_nude_07 = 0x7f08042a;

    public static int ic_nude_09 = 0x7f08042b;

    public static int ic_nude_10 = 0x7f08042c;

    public static int ic_nude_bronzer = 0x7f08042d;

    public static int ic_nude_concealer = 0x7f08042e;

    public static int ic_nude_eyeliner_pencil = 0x7f08042f;

    public static int ic_nude_glitter = 0x7f080430;

    public static int ic_nude_hair_dye = 0x7f080431;

    public static int ic_nude_highlighter = 0x7f080432;

    public static int ic_nude_lashes = 0x7f080433;

    public static int ic_nude_lenses = 0x7f080434;

    public static int ic_nude_powder = 0x7f080435;

    public static int ic_options = 0x7f080436;

    public static int ic_party_eyeliner_pencil = 0x7f080437;

    public static int ic_pastel_off = 0x7f080438;

    public static int ic_pastel_on = 0x7f080439;

    public static int ic_pen_size_bg = 0x7f08043a;

    public static int ic_pencil_off = 0x7f08043b;

    public static int ic_pencil_on = 0x7f08043c;

    public static int ic_plus_image = 0x7f08043d;

    public static int ic_powder_base = 0x7f08043e;

    public static int ic_powder_c1 = 0x7f08043f;

    public static int ic_powder_c2 = 0x7f080440;

    public static int ic_powder_c3 = 0x7f080441;

    public static int ic_powder_c4 = 0x7f080442;

    public static int ic_powder_c5 = 0x7f080443;

    public static int ic_powder_c6 = 0x7f080444;

    public static int ic_powder_c7 = 0x7f080445;

    public static int ic_powder_c8 = 0x7f080446;

    public static int ic_powder_c9 = 0x7f080447;

    public static int ic_powder_evining = 0x7f080448;

    public static int ic_powder_holiday = 0x7f080449;

    public static int ic_powder_nude = 0x7f08044a;

    public static int ic_powder_spring = 0x7f08044b;

    public static int ic_powder_teen = 0x7f08044c;

    public static int ic_project_bg = 0x7f08044d;

    public static int ic_redo = 0x7f08044e;

    public static int ic_redo_active = 0x7f08044f;

    public static int ic_redo_inactive = 0x7f080450;

    public static int ic_save = 0x7f080451;

    public static int ic_seek_bar_size = 0x7f080453;

    public static int ic_server_error = 0x7f080454;

    public static int ic_sping_lashes = 0x7f080455;

    public static int ic_spring_01 = 0x7f080456;

    public static int ic_spring_02 = 0x7f080457;

    public static int ic_spring_03 = 0x7f080458;

    public static int ic_spring_04 = 0x7f080459;

    public static int ic_spring_05 = 0x7f08045a;

    public static int ic_spring_06 = 0x7f08045b;

    public static int ic_spring_07 = 0x7f08045c;

    public static int ic_spring_09 = 0x7f08045d;

    public static int ic_spring_10 = 0x7f08045e;

    public static int ic_spring_bronzer = 0x7f08045f;

    public static int ic_spring_concealer = 0x7f080460;

    public static int ic_spring_eyeliner_pencil = 0x7f080461;

    public static int ic_spring_glitter = 0x7f080462;

    public static int ic_spring_hair_dye = 0x7f080463;

    public static int ic_spring_highlighter = 0x7f080464;

    public static int ic_spring_lashes = 0x7f080465;

    public static int ic_spring_lenses = 0x7f080466;

    public static int ic_spring_powder = 0x7f080467;

    public static int ic_symbol = 0x7f080468;

    public static int ic_teen_01 = 0x7f080469;

    public static int ic_teen_02 = 0x7f08046a;

    public static int ic_teen_03 = 0x7f08046b;

    public static int ic_teen_04 = 0x7f08046c;

    public static int ic_teen_05 = 0x7f08046d;

    public static int ic_teen_06 = 0x7f08046e;

    public static int ic_teen_07 = 0x7f08046f;

    public static int ic_teen_09 = 0x7f080470;

    public static int ic_teen_10 = 0x7f080471;

    public static int ic_teen_bronzer = 0x7f080472;

    public static int ic_teen_concealer = 0x7f080473;

    public static int ic_teen_eyeliner_pencil = 0x7f080474;

    public static int ic_teen_glitter = 0x7f080475;

    public static int ic_teen_hair_dye = 0x7f080476;

    public static int ic_teen_highlighter = 0x7f080477;

    public static int ic_teen_lashes = 0x7f080478;

    public static int ic_teen_lenses = 0x7f080479;

    public static int ic_teen_powder = 0x7f08047a;

    public static int ic_thumb = 0x7f08047b;

    public static int ic_tools_bg = 0x7f08047c;

    public static int ic_tools_white_bg = 0x7f08047d;

    public static int ic_undo = 0x7f08047e;

    public static int ic_undo_active = 0x7f08047f;

    public static int ic_undo_inactive = 0x7f080480;

    public static int ic_water_button = 0x7f080481;

    public static int ic_watercolor_off = 0x7f080482;

    public static int ic_watercolor_on = 0x7f080483;

    public static int icon = 0x7f080484;

    public static int icon_eyebrows_01 = 0x7f080485;

    public static int icon_eyebrows_02 = 0x7f080486;

    public static int icon_eyebrows_03 = 0x7f080487;

    public static int icon_eyebrows_04 = 0x7f080488;

    public static int icon_eyebrows_05 = 0x7f080489;

    public static int icon_eyebrows_06 = 0x7f08048a;

    public static int icon_eyebrows_07 = 0x7f08048b;

    public static int icon_eyebrows_08 = 0x7f08048c;

    public static int icon_eyebrows_10 = 0x7f08048d;

    public static int icon_eyebrows_11_asian = 0x7f08048e;

    public static int icon_eyebrows_12_afro = 0x7f08048f;

    public static int icon_eyebrows_13_indian = 0x7f080490;

    public static int icon_eyebrows_14_latina = 0x7f080491;

    public static int icon_eyebrows_m_1 = 0x7f080492;

    public static int icon_eyebrows_m_2 = 0x7f080493;

    public static int icon_eyes_01 = 0x7f080494;

    public static int icon_eyes_02 = 0x7f080495;

    public static int icon_eyes_03 = 0x7f080496;

    public static int icon_eyes_04 = 0x7f080497;

    public static int icon_eyes_05 = 0x7f080498;

    public static int icon_eyes_06 = 0x7f080499;

    public static int icon_eyes_07 = 0x7f08049a;

    public static int icon_eyes_08 = 0x7f08049b;

    public static int icon_eyes_09 = 0x7f08049c;

    public static int icon_eyes_10_asian = 0x7f08049d;

    public static int icon_eyes_11_afro = 0x7f08049e;

    public static int icon_eyes_12_indian = 0x7f08049f;

    public static int icon_eyes_13_latina = 0x7f0804a0;

    public static int icon_eyes_m_1 = 0x7f0804a1;

    public static int icon_eyes_m_2 = 0x7f0804a2;

    public static int icon_face_01 = 0x7f0804a3;

    public static int icon_face_02 = 0x7f0804a4;

    public static int icon_face_03 = 0x7f0804a5;

    public static int icon_face_04 = 0x7f0804a6;

    public static int icon_face_05 = 0x7f0804a7;

    public static int icon_face_06 = 0x7f0804a8;

    public static int icon_face_07 = 0x7f0804a9;

    public static int icon_face_08 = 0x7f0804aa;

    public static int icon_face_09 = 0x7f0804ab;

    public static int icon_face_10 = 0x7f0804ac;

    public static int icon_face_11_asian = 0x7f0804ad;

    public static int icon_face_12_afro = 0x7f0804ae;

    public static int icon_face_13_indian = 0x7f0804af;

    public static int icon_face_14_latina = 0x7f0804b0;

    public static int icon_face_m_1 = 0x7f0804b1;

    public static int icon_face_m_2 = 0x7f0804b2;

    public static int icon_feature_1 = 0x7f0804b3;

    public static int icon_feature_2 = 0x7f0804b4;

    public static int icon_feature_3 = 0x7f0804b5;

    public static int icon_feature_4 = 0x7f0804b6;

    public static int icon_hair_01 = 0x7f0804b7;

    public static int icon_hair_02 = 0x7f0804b8;

    public static int icon_hair_03 = 0x7f0804b9;

    public static int icon_hair_04 = 0x7f0804ba;

    public static int icon_hair_05 = 0x7f0804bb;

    public static int icon_hair_06 = 0x7f0804bc;

    public static int icon_hair_08 = 0x7f0804bd;

    public static int icon_hair_09 = 0x7f0804be;

    public static int icon_hair_10 = 0x7f0804bf;

    public static int icon_hair_11_asian = 0x7f0804c0;

    public static int icon_hair_12_afro = 0x7f0804c1;

    public static int icon_hair_13_indian = 0x7f0804c2;

    public static int icon_hair_14_latina = 0x7f0804c3;

    public static int icon_hair_m_1 = 0x7f0804c4;

    public static int icon_hair_m_2 = 0x7f0804c5;

    public static int icon_mouth_01 = 0x7f0804c6;

    public static int icon_mouth_02 = 0x7f0804c7;

    public static int icon_mouth_03 = 0x7f0804c8;

    public static int icon_mouth_04 = 0x7f0804c9;

    public static int icon_mouth_05 = 0x7f0804ca;

    public static int icon_mouth_06 = 0x7f0804cb;

    public static int icon_mouth_07 = 0x7f0804cc;

    public static int icon_mouth_08 = 0x7f0804cd;

    public static int icon_mouth_09 = 0x7f0804ce;

    public static int icon_mouth_10_asian = 0x7f0804cf;

    public static int icon_mouth_11_afro = 0x7f0804d0;

    public static int icon_mouth_12_indian = 0x7f0804d1;

    public static int icon_mouth_13_latina = 0x7f0804d2;

    public static int icon_mouth_m_1 = 0x7f0804d3;

    public static int icon_mouth_m_2 = 0x7f0804d4;

    public static int icon_nose_01 = 0x7f0804d5;

    public static int icon_nose_02 = 0x7f0804d6;

    public static int icon_nose_03 = 0x7f0804d7;

    public static int icon_nose_04 = 0x7f0804d8;

    public static int icon_nose_05 = 0x7f0804d9;

    public static int icon_nose_06 = 0x7f0804da;

    public static int icon_nose_07 = 0x7f0804db;

    public static int icon_nose_08 = 0x7f0804dc;

    public static int icon_nose_09 = 0x7f0804dd;

    public static int icon_nose_10_asian = 0x7f0804de;

    public static int icon_nose_11_afro = 0x7f0804df;

    public static int icon_nose_12_indian = 0x7f0804e0;

    public static int icon_nose_13_latina = 0x7f0804e1;

    public static int icon_nose_m_1 = 0x7f0804e2;

    public static int icon_nose_m_2 = 0x7f0804e3;

    public static int icon_rumyana_01 = 0x7f0804e4;

    public static int icon_rumyana_02 = 0x7f0804e5;

    public static int join_comp_button = 0x7f0804e7;

    public static int join_competition = 0x7f0804e8;

    public static int lashes_f1_m1 = 0x7f0804e9;

    public static int lashes_f1_m2 = 0x7f0804ea;

    public static int lashes_f1_w1 = 0x7f0804eb;

    public static int lashes_f1_w10_asian = 0x7f0804ec;

    public static int lashes_f1_w11_afro = 0x7f0804ed;

    public static int lashes_f1_w12_indian = 0x7f0804ee;

    public static int lashes_f1_w13_latina = 0x7f0804ef;

    public static int lashes_f1_w2 = 0x7f0804f0;

    public static int lashes_f1_w3 = 0x7f0804f1;

    public static int lashes_f1_w4 = 0x7f0804f2;

    public static int lashes_f1_w5 = 0x7f0804f3;

    public static int lashes_f1_w6 = 0x7f0804f4;

    public static int lashes_f1_w7 = 0x7f0804f5;

    public static int lashes_f1_w8 = 0x7f0804f6;

    public static int lashes_f1_w9 = 0x7f0804f7;

    public static int lashes_f2_m1 = 0x7f0804f8;

    public static int lashes_f2_m2 = 0x7f0804f9;

    public static int lashes_f2_w1 = 0x7f0804fa;

    public static int lashes_f2_w10_asian = 0x7f0804fb;

    public static int lashes_f2_w11_afro = 0x7f0804fc;

    public static int lashes_f2_w12_indian = 0x7f0804fd;

    public static int lashes_f2_w13_latina = 0x7f0804fe;

    public static int lashes_f2_w2 = 0x7f0804ff;

    public static int lashes_f2_w3 = 0x7f080500;

    public static int lashes_f2_w4 = 0x7f080501;

    public static int lashes_f2_w5 = 0x7f080502;

    public static int lashes_f2_w6 = 0x7f080503;

    public static int lashes_f2_w7 = 0x7f080504;

    public static int lashes_f2_w8 = 0x7f080505;

    public static int lashes_f2_w9 = 0x7f080506;

    public static int lense_base_c1_m1 = 0x7f080507;

    public static int lense_base_c1_m2 = 0x7f080508;

    public static int lense_base_c1_w1 = 0x7f080509;

    public static int lense_base_c1_w10_asian = 0x7f08050a;

    public static int lense_base_c1_w11_afro = 0x7f08050b;

    public static int lense_base_c1_w12_indian = 0x7f08050c;

    public static int lense_base_c1_w13_latina = 0x7f08050d;

    public static int lense_base_c1_w2 = 0x7f08050e;

    public static int lense_base_c1_w3 = 0x7f08050f;

    public static int lense_base_c1_w4 = 0x7f080510;

    public static int lense_base_c1_w5 = 0x7f080511;

    public static int lense_base_c1_w6 = 0x7f080512;

    public static int lense_base_c1_w7 = 0x7f080513;

    public static int lense_base_c1_w8 = 0x7f080514;

    public static int lense_base_c1_w9 = 0x7f080515;

    public static int lense_base_c2_m1 = 0x7f080516;

    public static int lense_base_c2_m2 = 0x7f080517;

    public static int lense_base_c2_w1 = 0x7f080518;

    public static int lense_base_c2_w10_asian = 0x7f080519;

    public static int lense_base_c2_w11_afro = 0x7f08051a;

    public static int lense_base_c2_w12_indian = 0x7f08051b;

    public static int lense_base_c2_w13_latina = 0x7f08051c;

    public static int lense_base_c2_w2 = 0x7f08051d;

    public static int lense_base_c2_w3 = 0x7f08051e;

    public static int lense_base_c2_w4 = 0x7f08051f;

    public static int lense_base_c2_w5 = 0x7f080520;

    public static int lense_base_c2_w6 = 0x7f080521;

    public static int lense_base_c2_w7 = 0x7f080522;

    public static int lense_base_c2_w8 = 0x7f080523;

    public static int lense_base_c2_w9 = 0x7f080524;

    public static int lense_base_c3_m1 = 0x7f080525;

    public static int lense_base_c3_m2 = 0x7f080526;

    public static int lense_base_c3_w1 = 0x7f080527;

    public static int lense_base_c3_w10_asian = 0x7f080528;

    public static int lense_base_c3_w11_afro = 0x7f080529;

    public static int lense_base_c3_w12_indian = 0x7f08052a;

    public static int lense_base_c3_w13_latina = 0x7f08052b;

    public static int lense_base_c3_w2 = 0x7f08052c;

    public static int lense_base_c3_w3 = 0x7f08052d;

    public static int lense_base_c3_w4 = 0x7f08052e;

    public static int lense_base_c3_w5 = 0x7f08052f;

    public static int lense_base_c3_w6 = 0x7f080530;

    public static int lense_base_c3_w7 = 0x7f080531;

    public static int lense_base_c3_w8 = 0x7f080532;

    public static int lense_base_c3_w9 = 0x7f080533;

    public static int lense_evening_c1_m1 = 0x7f080534;

    public static int lense_evening_c1_m2 = 0x7f080535;

    public static int lense_evening_c1_w1 = 0x7f080536;

    public static int lense_evening_c1_w10_asian = 0x7f080537;

    public static int lense_evening_c1_w11_afro = 0x7f080538;

    public static int lense_evening_c1_w12_indian = 0x7f080539;

    public static int lense_evening_c1_w13_latina = 0x7f08053a;

    public static int lense_evening_c1_w2 = 0x7f08053b;

    public static int lense_evening_c1_w3 = 0x7f08053c;

    public static int lense_evening_c1_w4 = 0x7f08053d;

    public static int lense_evening_c1_w5 = 0x7f08053e;

    public static int lense_evening_c1_w6 = 0x7f08053f;

    public static int lense_evening_c1_w7 = 0x7f080540;

    public static int lense_evening_c1_w8 = 0x7f080541;

    public static int lense_evening_c1_w9 = 0x7f080542;

    public static int lense_evening_c2_m1 = 0x7f080543;

    public static int lense_evening_c2_m2 = 0x7f080544;

    public static int lense_evening_c2_w1 = 0x7f080545;

    public static int lense_evening_c2_w10_asian = 0x7f080546;

    public static int lense_evening_c2_w11_afro = 0x7f080547;

    public static int lense_evening_c2_w12_indian = 0x7f080548;

    public static int lense_evening_c2_w13_latina = 0x7f080549;

    public static int lense_evening_c2_w2 = 0x7f08054a;

    public static int lense_evening_c2_w3 = 0x7f08054b;

    public static int lense_evening_c2_w4 = 0x7f08054c;

    public static int lense_evening_c2_w5 = 0x7f08054d;

    public static int lense_evening_c2_w6 = 0x7f08054e;

    public static int lense_evening_c2_w7 = 0x7f08054f;

    public static int lense_evening_c2_w8 = 0x7f080550;

    public static int lense_evening_c2_w9 = 0x7f080551;

    public static int lense_evening_c3_m1 = 0x7f080552;

    public static int lense_evening_c3_m2 = 0x7f080553;

    public static int lense_evening_c3_w1 = 0x7f080554;

    public static int lense_evening_c3_w10_asian = 0x7f080555;

    public static int lense_evening_c3_w11_afro = 0x7f080556;

    public static int lense_evening_c3_w12_indian = 0x7f080557;

    public static int lense_evening_c3_w13_latina = 0x7f080558;

    public static int lense_evening_c3_w2 = 0x7f080559;

    public static int lense_evening_c3_w3 = 0x7f08055a;

    public static int lense_evening_c3_w4 = 0x7f08055b;

    public static int lense_evening_c3_w5 = 0x7f08055c;

    public static int lense_evening_c3_w6 = 0x7f08055d;

    public static int lense_evening_c3_w7 = 0x7f08055e;

    public static int lense_evening_c3_w8 = 0x7f08055f;

    public static int lense_evening_c3_w9 = 0x7f080560;

    public static int lense_holiday_c1_w10_asian = 0x7f080561;

    public static int lense_holiday_c1_w11_afro = 0x7f080562;

    public static int lense_holiday_c1_w12_indian = 0x7f080563;

    public static int lense_holiday_c1_w13_latina = 0x7f080564;

    public static int lense_holiday_c2_w10_asian = 0x7f080565;

    public static int lense_holiday_c2_w11_afro = 0x7f080566;

    public static int lense_holiday_c2_w12_indian = 0x7f080567;

    public static int lense_holiday_c2_w13_latina = 0x7f080568;

    public static int lense_holiday_c3_w10_asian = 0x7f080569;

    public static int lense_holiday_c3_w11_afro = 0x7f08056a;

    public static int lense_holiday_c3_w12_indian = 0x7f08056b;

    public static int lense_holiday_c3_w13_latina = 0x7f08056c;

    public static int lense_holiday_m1_1 = 0x7f08056d;

    public static int lense_holiday_m1_2 = 0x7f08056e;

    public static int lense_holiday_m1_3 = 0x7f08056f;

    public static int lense_holiday_m2_1 = 0x7f080570;

    public static int lense_holiday_m2_2 = 0x7f080571;

    public static int lense_holiday_m2_3 = 0x7f080572;

    public static int lense_holiday_w1_1 = 0x7f080573;

    public static int lense_holiday_w1_2 = 0x7f080574;

    public static int lense_holiday_w1_3 = 0x7f080575;

    public static int lense_holiday_w2_1 = 0x7f080576;

    public static int lense_holiday_w2_2 = 0x7f080577;

    public static int lense_holiday_w2_3 = 0x7f080578;

    public static int lense_holiday_w3_1 = 0x7f080579;

    public static int lense_holiday_w3_2 = 0x7f08057a;

    public static int lense_holiday_w3_3 = 0x7f08057b;

    public static int lense_holiday_w4_1 = 0x7f08057c;

    public static int lense_holiday_w4_2 = 0x7f08057d;

    public static int lense_holiday_w4_3 = 0x7f08057e;

    public static int lense_holiday_w5_1 = 0x7f08057f;

    public static int lense_holiday_w5_2 = 0x7f080580;

    public static int lense_holiday_w5_3 = 0x7f080581;

    public static int lense_holiday_w6_1 = 0x7f080582;

    public static int lense_holiday_w6_2 = 0x7f080583;

    public static int lense_holiday_w6_3 = 0x7f080584;

    public static int lense_holiday_w7_1 = 0x7f080585;

    public static int lense_holiday_w7_2 = 0x7f080586;

    public static int lense_holiday_w7_3 = 0x7f080587;

    public static int lense_holiday_w8_1 = 0x7f080588;

    public static int lense_holiday_w8_2 = 0x7f080589;

    public static int lense_holiday_w8_3 = 0x7f08058a;

    public static int lense_holiday_w9_1 = 0x7f08058b;

    public static int lense_holiday_w9_2 = 0x7f08058c;

    public static int lense_holiday_w9_3 = 0x7f08058d;

    public static int lense_nude_c1_m1 = 0x7f08058e;

    public static int lense_nude_c1_m2 = 0x7f08058f;

    public static int lense_nude_c1_w1 = 0x7f080590;

    public static int lense_nude_c1_w10_asian = 0x7f080591;

    public static int lense_nude_c1_w11_afro = 0x7f080592;

    public static int lense_nude_c1_w12_indian = 0x7f080593;

    public static int lense_nude_c1_w13_latina = 0x7f080594;

    public static int lense_nude_c1_w2 = 0x7f080595;

    public static int lense_nude_c1_w3 = 0x7f080596;

    public static int lense_nude_c1_w4 = 0x7f080597;

    public static int lense_nude_c1_w5 = 0x7f080598;

    public static int lense_nude_c1_w6 = 0x7f080599;

    public static int lense_nude_c1_w7 = 0x7f08059a;

    public static int lense_nude_c1_w8 = 0x7f08059b;

    public static int lense_nude_c1_w9 = 0x7f08059c;

    public static int lense_nude_c2_m1 = 0x7f08059d;

    public static int lense_nude_c2_m2 = 0x7f08059e;

    public static int lense_nude_c2_w1 = 0x7f08059f;

    public static int lense_nude_c2_w10_asian = 0x7f0805a0;

    public static int lense_nude_c2_w11_afro = 0x7f0805a1;

    public static int lense_nude_c2_w12_indian = 0x7f0805a2;

    public static int lense_nude_c2_w13_latina = 0x7f0805a3;

    public static int lense_nude_c2_w2 = 0x7f0805a4;

    public static int lense_nude_c2_w3 = 0x7f0805a5;

    public static int lense_nude_c2_w4 = 0x7f0805a6;

    public static int lense_nude_c2_w5 = 0x7f0805a7;

    public static int lense_nude_c2_w6 = 0x7f0805a8;

    public static int lense_nude_c2_w7 = 0x7f0805a9;

    public static int lense_nude_c2_w8 = 0x7f0805aa;

    public static int lense_nude_c2_w9 = 0x7f0805ab;

    public static int lense_nude_c3_m1 = 0x7f0805ac;

    public static int lense_nude_c3_m2 = 0x7f0805ad;

    public static int lense_nude_c3_w1 = 0x7f0805ae;

    public static int lense_nude_c3_w10_asian = 0x7f0805af;

    public static int lense_nude_c3_w11_afro = 0x7f0805b0;

    public static int lense_nude_c3_w12_indian = 0x7f0805b1;

    public static int lense_nude_c3_w13_latina = 0x7f0805b2;

    public static int lense_nude_c3_w2 = 0x7f0805b3;

    public static int lense_nude_c3_w3 = 0x7f0805b4;

    public static int lense_nude_c3_w4 = 0x7f0805b5;

    public static int lense_nude_c3_w5 = 0x7f0805b6;

    public static int lense_nude_c3_w6 = 0x7f0805b7;

    public static int lense_nude_c3_w7 = 0x7f0805b8;

    public static int lense_nude_c3_w8 = 0x7f0805b9;

    public static int lense_nude_c3_w9 = 0x7f0805ba;

    public static int lense_spring_c1_m1 = 0x7f0805bb;

    public static int lense_spring_c1_m2 = 0x7f0805bc;

    public static int lense_spring_c1_w1 = 0x7f0805bd;

    public static int lense_spring_c1_w10_asian = 0x7f0805be;

    public static int lense_spring_c1_w11_afro = 0x7f0805bf;

    public static int lense_spring_c1_w12_indian = 0x7f0805c0;

    public static int lense_spring_c1_w13_latina = 0x7f0805c1;

    public static int lense_spring_c1_w2 = 0x7f0805c2;

    public static int lense_spring_c1_w3 = 0x7f0805c3;

    public static int lense_spring_c1_w4 = 0x7f0805c4;

    public static int lense_spring_c1_w5 = 0x7f0805c5;

    public static int lense_spring_c1_w6 = 0x7f0805c6;

    public static int lense_spring_c1_w7 = 0x7f0805c7;

    public static int lense_spring_c1_w8 = 0x7f0805c8;

    public static int lense_spring_c1_w9 = 0x7f0805c9;

    public static int lense_spring_c2_m1 = 0x7f0805ca;

    public static int lense_spring_c2_m2 = 0x7f0805cb;

    public static int lense_spring_c2_w1 = 0x7f0805cc;

    public static int lense_spring_c2_w10_asian = 0x7f0805cd;

    public static int lense_spring_c2_w11_afro = 0x7f0805ce;

    public static int lense_spring_c2_w12_indian = 0x7f0805cf;

    public static int lense_spring_c2_w13_latina = 0x7f0805d0;

    public static int lense_spring_c2_w2 = 0x7f0805d1;

    public static int lense_spring_c2_w3 = 0x7f0805d2;

    public static int lense_spring_c2_w4 = 0x7f0805d3;

    public static int lense_spring_c2_w5 = 0x7f0805d4;

    public static int lense_spring_c2_w6 = 0x7f0805d5;

    public static int lense_spring_c2_w7 = 0x7f0805d6;

    public static int lense_spring_c2_w8 = 0x7f0805d7;

    public static int lense_spring_c2_w9 = 0x7f0805d8;

    public static int lense_spring_c3_m1 = 0x7f0805d9;

    public static int lense_spring_c3_m2 = 0x7f0805da;

    public static int lense_spring_c3_w1 = 0x7f0805db;

    public static int lense_spring_c3_w10_asian = 0x7f0805dc;

    public static int lense_spring_c3_w11_afro = 0x7f0805dd;

    public static int lense_spring_c3_w12_indian = 0x7f0805de;

    public static int lense_spring_c3_w13_latina = 0x7f0805df;

    public static int lense_spring_c3_w2 = 0x7f0805e0;

    public static int lense_spring_c3_w3 = 0x7f0805e1;

    public static int lense_spring_c3_w4 = 0x7f0805e2;

    public static int lense_spring_c3_w5 = 0x7f0805e3;

    public static int lense_spring_c3_w6 = 0x7f0805e4;

    public static int lense_spring_c3_w7 = 0x7f0805e5;

    public static int lense_spring_c3_w8 = 0x7f0805e6;

    public static int lense_spring_c3_w9 = 0x7f0805e7;

    public static int lense_teen_c1_m1 = 0x7f0805e8;

    public static int lense_teen_c1_m2 = 0x7f0805e9;

    public static int lense_teen_c1_w1 = 0x7f0805ea;

    public static int lense_teen_c1_w10_asian = 0x7f0805eb;

    public static int lense_teen_c1_w11_afro = 0x7f0805ec;

    public static int lense_teen_c1_w12_indian = 0x7f0805ed;

    public static int lense_teen_c1_w13_latina = 0x7f0805ee;

    public static int lense_teen_c1_w2 = 0x7f0805ef;

    public static int lense_teen_c1_w3 = 0x7f0805f0;

    public static int lense_teen_c1_w4 = 0x7f0805f1;

    public static int lense_teen_c1_w5 = 0x7f0805f2;

    public static int lense_teen_c1_w6 = 0x7f0805f3;

    public static int lense_teen_c1_w7 = 0x7f0805f4;

    public static int lense_teen_c1_w8 = 0x7f0805f5;

    public static int lense_teen_c1_w9 = 0x7f0805f6;

    public static int lense_teen_c2_m1 = 0x7f0805f7;

    public static int lense_teen_c2_m2 = 0x7f0805f8;

    public static int lense_teen_c2_w1 = 0x7f0805f9;

    public static int lense_teen_c2_w10_asian = 0x7f0805fa;

    public static int lense_teen_c2_w11_afro = 0x7f0805fb;

    public static int lense_teen_c2_w12_indian = 0x7f0805fc;

    public static int lense_teen_c2_w13_latina = 0x7f0805fd;

    public static int lense_teen_c2_w2 = 0x7f0805fe;

    public static int lense_teen_c2_w3 = 0x7f0805ff;

    public static int lense_teen_c2_w4 = 0x7f080600;

    public static int lense_teen_c2_w5 = 0x7f080601;

    public static int lense_teen_c2_w6 = 0x7f080602;

    public static int lense_teen_c2_w7 = 0x7f080603;

    public static int lense_teen_c2_w8 = 0x7f080604;

    public static int lense_teen_c2_w9 = 0x7f080605;

    public static int lense_teen_c3_m1 = 0x7f080606;

    public static int lense_teen_c3_m2 = 0x7f080607;

    public static int lense_teen_c3_w1 = 0x7f080608;

    public static int lense_teen_c3_w10_asian = 0x7f080609;

    public static int lense_teen_c3_w11_afro = 0x7f08060a;

    public static int lense_teen_c3_w12_indian = 0x7f08060b;

    public static int lense_teen_c3_w13_latina = 0x7f08060c;

    public static int lense_teen_c3_w2 = 0x7f08060d;

    public static int lense_teen_c3_w3 = 0x7f08060e;

    public static int lense_teen_c3_w4 = 0x7f08060f;

    public static int lense_teen_c3_w5 = 0x7f080610;

    public static int lense_teen_c3_w6 = 0x7f080611;

    public static int lense_teen_c3_w7 = 0x7f080612;

    public static int lense_teen_c3_w8 = 0x7f080613;

    public static int lense_teen_c3_w9 = 0x7f080614;

    public static int line_body = 0x7f080615;

    public static int line_body_m_1 = 0x7f080616;

    public static int line_eyebrows_01 = 0x7f080617;

    public static int line_eyebrows_010 = 0x7f080618;

    public static int line_eyebrows_011_asian = 0x7f080619;

    public static int line_eyebrows_012_afro = 0x7f08061a;

    public static int line_eyebrows_013_indian = 0x7f08061b;

    public static int line_eyebrows_014_latina = 0x7f08061c;

    public static int line_eyebrows_02 = 0x7f08061d;

    public static int line_eyebrows_03 = 0x7f08061e;

    public static int line_eyebrows_04 = 0x7f08061f;

    public static int line_eyebrows_05 = 0x7f080620;

    public static int line_eyebrows_06 = 0x7f080621;

    public static int line_eyebrows_7 = 0x7f080622;

    public static int line_eyebrows_8 = 0x7f080623;

    public static int line_eyebrows_m_01 = 0x7f080624;

    public static int line_eyebrows_m_02 = 0x7f080625;

    public static int line_eyes_01 = 0x7f080626;

    public static int line_eyes_010_asian = 0x7f080627;

    public static int line_eyes_011_afro = 0x7f080628;

    public static int line_eyes_012_indian = 0x7f080629;

    public static int line_eyes_013_latina = 0x7f08062a;

    public static int line_eyes_02 = 0x7f08062b;

    public static int line_eyes_03 = 0x7f08062c;

    public static int line_eyes_04 = 0x7f08062d;

    public static int line_eyes_05 = 0x7f08062e;

    public static int line_eyes_06 = 0x7f08062f;

    public static int line_eyes_7 = 0x7f080630;

    public static int line_eyes_8 = 0x7f080631;

    public static int line_eyes_9 = 0x7f080632;

    public static int line_eyes_m_01 = 0x7f080633;

    public static int line_eyes_m_02 = 0x7f080634;

    public static int line_face_01 = 0x7f080635;

    public static int line_face_010 = 0x7f080636;

    public static int line_face_011_asian = 0x7f080637;

    public static int line_face_012_afro = 0x7f080638;

    public static int line_face_013_indian = 0x7f080639;

    public static int line_face_014_latina = 0x7f08063a;

    public static int line_face_02 = 0x7f08063b;

    public static int line_face_03 = 0x7f08063c;

    public static int line_face_04 = 0x7f08063d;

    public static int line_face_05 = 0x7f08063e;

    public static int line_face_06 = 0x7f08063f;

    public static int line_face_07 = 0x7f080640;

    public static int line_face_8 = 0x7f080641;

    public static int line_face_9 = 0x7f080642;

    public static int line_face_m_1 = 0x7f080643;

    public static int line_face_m_2 = 0x7f080644;

    public static int line_feature_1 = 0x7f080645;

    public static int line_feature_2 = 0x7f080646;

    public static int line_feature_3 = 0x7f080647;

    public static int line_hair_01 = 0x7f080648;

    public static int line_hair_010 = 0x7f080649;

    public static int line_hair_011_asian = 0x7f08064a;

    public static int line_hair_012_afro = 0x7f08064b;

    public static int line_hair_013_indian = 0x7f08064c;

    public static int line_hair_014_latina = 0x7f08064d;

    public static int line_hair_03 = 0x7f08064e;

    public static int line_hair_03_2 = 0x7f08064f;

    public static int line_hair_04 = 0x7f080650;

    public static int line_hair_05 = 0x7f080651;

    public static int line_hair_06 = 0x7f080652;

    public static int line_hair_2 = 0x7f080653;

    public static int line_hair_8 = 0x7f080654;

    public static int line_hair_9 = 0x7f080655;

    public static int line_hair_m_01 = 0x7f080656;

    public static int line_hair_m_02 = 0x7f080657;

    public static int line_mouth_01 = 0x7f080658;

    public static int line_mouth_010_asian = 0x7f080659;

    public static int line_mouth_011_afro = 0x7f08065a;

    public static int line_mouth_012_indian = 0x7f08065b;

    public static int line_mouth_013_latina = 0x7f08065c;

    public static int line_mouth_02 = 0x7f08065d;

    public static int line_mouth_03 = 0x7f08065e;

    public static int line_mouth_04 = 0x7f08065f;

    public static int line_mouth_05 = 0x7f080660;

    public static int line_mouth_06 = 0x7f080661;

    public static int line_mouth_7 = 0x7f080662;

    public static int line_mouth_8 = 0x7f080663;

    public static int line_mouth_9 = 0x7f080664;

    public static int line_mouth_m_01 = 0x7f080665;

    public static int line_mouth_m_02 = 0x7f080666;

    public static int line_nose_01 = 0x7f080667;

    public static int line_nose_010_asian = 0x7f080668;

    public static int line_nose_011_afro = 0x7f080669;

    public static int line_nose_012_indian = 0x7f08066a;

    public static int line_nose_013_latina = 0x7f08066b;

    public static int line_nose_02 = 0x7f08066c;

    public static int line_nose_03 = 0x7f08066d;

    public static int line_nose_04 = 0x7f08066e;

    public static int line_nose_05 = 0x7f08066f;

    public static int line_nose_06 = 0x7f080670;

    public static int line_nose_7 = 0x7f080671;

    public static int line_nose_8 = 0x7f080672;

    public static int line_nose_9 = 0x7f080673;

    public static int line_nose_m_01 = 0x7f080674;

    public static int line_nose_m_02 = 0x7f080675;

    public static int mask_back_m_hair_01 = 0x7f080681;

    public static int mask_back_w_hair_01 = 0x7f080682;

    public static int mask_back_w_hair_02 = 0x7f080683;

    public static int mask_back_w_hair_03 = 0x7f080684;

    public static int mask_back_w_hair_04 = 0x7f080685;

    public static int mask_back_w_hair_05 = 0x7f080686;

    public static int mask_back_w_hair_07 = 0x7f080687;

    public static int mask_back_w_hair_08 = 0x7f080688;

    public static int mask_back_w_hair_09 = 0x7f080689;

    public static int mask_back_w_hair_10_asian = 0x7f08068a;

    public static int mask_back_w_hair_11_afro = 0x7f08068b;

    public static int mask_back_w_hair_12_indian = 0x7f08068c;

    public static int mask_back_w_hair_13_latina = 0x7f08068d;

    public static int mask_eyebrow_01 = 0x7f08068e;

    public static int mask_eyebrow_02 = 0x7f08068f;

    public static int mask_eyebrow_03 = 0x7f080690;

    public static int mask_eyebrow_04 = 0x7f080691;

    public static int mask_eyebrow_05 = 0x7f080692;

    public static int mask_eyebrow_06 = 0x7f080693;

    public static int mask_eyebrow_07 = 0x7f080694;

    public static int mask_eyebrow_08 = 0x7f080695;

    public static int mask_eyebrow_10 = 0x7f080696;

    public static int mask_eyes_01 = 0x7f080697;

    public static int mask_eyes_02 = 0x7f080698;

    public static int mask_eyes_03 = 0x7f080699;

    public static int mask_eyes_04 = 0x7f08069a;

    public static int mask_eyes_05 = 0x7f08069b;

    public static int mask_eyes_06 = 0x7f08069c;

    public static int mask_eyes_07 = 0x7f08069d;

    public static int mask_eyes_08 = 0x7f08069e;

    public static int mask_eyes_09 = 0x7f08069f;

    public static int mask_eyes_10_asian = 0x7f0806a0;

    public static int mask_eyes_11_afro = 0x7f0806a1;

    public static int mask_eyes_12_indian = 0x7f0806a2;

    public static int mask_eyes_13_latina = 0x7f0806a3;

    public static int mask_face_01 = 0x7f0806a4;

    public static int mask_face_02 = 0x7f0806a5;

    public static int mask_face_03 = 0x7f0806a6;

    public static int mask_face_04 = 0x7f0806a7;

    public static int mask_face_05 = 0x7f0806a8;

    public static int mask_face_06 = 0x7f0806a9;

    public static int mask_face_07 = 0x7f0806aa;

    public static int mask_face_08 = 0x7f0806ab;

    public static int mask_face_09 = 0x7f0806ac;

    public static int mask_face_10 = 0x7f0806ad;

    public static int mask_face_11_asian = 0x7f0806ae;

    public static int mask_face_12_afro = 0x7f0806af;

    public static int mask_face_13_indian = 0x7f0806b0;

    public static int mask_face_14_latina = 0x7f0806b1;

    public static int mask_front_m_hair_01 = 0x7f0806b2;

    public static int mask_front_w_hair_01 = 0x7f0806b3;

    public static int mask_front_w_hair_02 = 0x7f0806b4;

    public static int mask_front_w_hair_03 = 0x7f0806b5;

    public static int mask_front_w_hair_04 = 0x7f0806b6;

    public static int mask_front_w_hair_05 = 0x7f0806b7;

    public static int mask_front_w_hair_07 = 0x7f0806b8;

    public static int mask_front_w_hair_08 = 0x7f0806b9;

    public static int mask_front_w_hair_09 = 0x7f0806ba;

    public static int mask_front_w_hair_10 = 0x7f0806bb;

    public static int mask_front_w_hair_11_asian = 0x7f0806bc;

    public static int mask_front_w_hair_12_afro = 0x7f0806bd;

    public static int mask_front_w_hair_13_indian = 0x7f0806be;

    public static int mask_front_w_hair_14_latina = 0x7f0806bf;

    public static int mask_m_eyebrow_01 = 0x7f0806c0;

    public static int mask_m_eyebrow_02 = 0x7f0806c1;

    public static int mask_m_eyes_1 = 0x7f0806c2;

    public static int mask_m_eyes_2 = 0x7f0806c3;

    public static int mask_m_face_01 = 0x7f0806c4;

    public static int mask_m_face_02 = 0x7f0806c5;

    public static int mask_m_hair_01 = 0x7f0806c6;

    public static int mask_m_hair_02 = 0x7f0806c7;

    public static int mask_m_mouth_01 = 0x7f0806c8;

    public static int mask_m_mouth_02 = 0x7f0806c9;

    public static int mask_mouth_01 = 0x7f0806ca;

    public static int mask_mouth_02 = 0x7f0806cb;

    public static int mask_mouth_03 = 0x7f0806cc;

    public static int mask_mouth_04 = 0x7f0806cd;

    public static int mask_mouth_05 = 0x7f0806ce;

    public static int mask_mouth_06 = 0x7f0806cf;

    public static int mask_mouth_07 = 0x7f0806d0;

    public static int mask_mouth_08 = 0x7f0806d1;

    public static int mask_mouth_09 = 0x7f0806d2;

    public static int mask_mouth_10_asian = 0x7f0806d3;

    public static int mask_mouth_11_afro = 0x7f0806d4;

    public static int mask_mouth_12_indian = 0x7f0806d5;

    public static int mask_mouth_13_latina = 0x7f0806d6;

    public static int mask_rumyana_01 = 0x7f0806d7;

    public static int mask_rumyana_02 = 0x7f0806d8;

    public static int mask_rumyana_03 = 0x7f0806d9;

    public static int mask_rumyana_04 = 0x7f0806da;

    public static int mask_rumyana_05 = 0x7f0806db;

    public static int mask_rumyana_06 = 0x7f0806dc;

    public static int mask_w_hair_10 = 0x7f0806dd;

    public static int mirror_active = 0x7f0806e8;

    public static int mirror_inactive = 0x7f0806e9;

    public static int not_chosen_button_bg = 0x7f080710;

    public static int nude_01 = 0x7f08071e;

    public static int nude_02 = 0x7f08071f;

    public static int nude_03 = 0x7f080720;

    public static int nude_04 = 0x7f080721;

    public static int nude_05 = 0x7f080722;

    public static int nude_06 = 0x7f080723;

    public static int nude_07 = 0x7f080724;

    public static int nude_08 = 0x7f080725;

    public static int nude_09 = 0x7f080726;

    public static int nude_10 = 0x7f080727;

    public static int nude_11 = 0x7f080728;

    public static int offer_bc = 0x7f080729;

    public static int offer_faces_animation_down_1 = 0x7f08072a;

    public static int offer_faces_animation_down_2 = 0x7f08072b;

    public static int offer_faces_animation_down_3 = 0x7f08072c;

    public static int offer_faces_animation_down_4 = 0x7f08072d;

    public static int offer_faces_animation_down_5 = 0x7f08072e;

    public static int offer_faces_animation_down_6 = 0x7f08072f;

    public static int offer_faces_animation_up_1 = 0x7f080730;

    public static int offer_faces_animation_up_2 = 0x7f080731;

    public static int offer_faces_animation_up_3 = 0x7f080732;

    public static int offer_faces_animation_up_4 = 0x7f080733;

    public static int offer_faces_animation_up_5 = 0x7f080734;

    public static int offer_faces_animation_up_6 = 0x7f080735;

    public static int offer_path_1 = 0x7f080736;

    public static int offer_path_2 = 0x7f080737;

    public static int offer_star_icon = 0x7f080738;

    public static int offer_sub_active = 0x7f080739;

    public static int offer_sub_inactive = 0x7f08073a;

    public static int offer_sub_trial_active = 0x7f08073b;

    public static int offer_sub_trial_inactive = 0x7f08073c;

    public static int options_main = 0x7f08073d;

    public static int popup_bg_bottom = 0x7f08073e;

    public static int popup_bg_top_noshadow = 0x7f08073f;

    public static int powder_c1 = 0x7f080740;

    public static int powder_c2 = 0x7f080741;

    public static int powder_c3 = 0x7f080742;

    public static int powder_c4 = 0x7f080743;

    public static int powder_c5 = 0x7f080744;

    public static int powder_c6 = 0x7f080745;

    public static int powder_c7 = 0x7f080746;

    public static int powder_c8 = 0x7f080747;

    public static int powder_c9 = 0x7f080748;

    public static int project_bg = 0x7f08074a;

    public static int radio_button_chalk = 0x7f08074b;

    public static int radio_button_felt_tip = 0x7f08074c;

    public static int radio_button_marker = 0x7f08074d;

    public static int radio_button_pastel = 0x7f08074e;

    public static int radio_button_pencil = 0x7f08074f;

    public static int radio_button_watercolor = 0x7f080750;

    public static int rumyana_01_icon = 0x7f080751;

    public static int rumyana_02_icon = 0x7f080752;

    public static int rumyana_03_icon = 0x7f080753;

    public static int rumyana_04_icon = 0x7f080754;

    public static int rumyana_05_icon = 0x7f080755;

    public static int rumyana_06_icon = 0x7f080756;

    public static int screen_makeup_buttons_bg_selector = 0x7f080757;

    public static int seek_bar_alpha_bg_base = 0x7f080758;

    public static int seek_bar_drawable = 0x7f080759;

    public static int seek_bar_progress_drawable = 0x7f08075a;

    public static int seek_bar_size_bg_base = 0x7f08075b;

    public static int seek_bar_style_alpha = 0x7f08075c;

    public static int seek_bar_style_size = 0x7f08075d;

    public static int spring_01 = 0x7f08075e;

    public static int spring_02 = 0x7f08075f;

    public static int spring_03 = 0x7f080760;

    public static int spring_04 = 0x7f080761;

    public static int spring_05 = 0x7f080762;

    public static int spring_06 = 0x7f080763;

    public static int spring_07 = 0x7f080764;

    public static int spring_08 = 0x7f080765;

    public static int spring_09 = 0x7f080766;

    public static int spring_10 = 0x7f080767;

    public static int spring_11 = 0x7f080768;

    public static int start_offer_background = 0x7f080769;

    public static int tab_indicator_default = 0x7f08076a;

    public static int tab_indicator_selected = 0x7f08076b;

    public static int tab_selector = 0x7f08076c;

    public static int tab_shape = 0x7f08076d;

    public static int teen_01 = 0x7f08076e;

    public static int teen_02 = 0x7f08076f;

    public static int teen_03 = 0x7f080770;

    public static int teen_04 = 0x7f080771;

    public static int teen_05 = 0x7f080772;

    public static int teen_06 = 0x7f080773;

    public static int teen_07 = 0x7f080774;

    public static int teen_08 = 0x7f080775;

    public static int teen_09 = 0x7f080776;

    public static int teen_10 = 0x7f080777;

    public static int teen_11 = 0x7f080778;

    public static int tg_brush_button = 0x7f08077a;

    public static int tg_erase_button = 0x7f08077b;

    public static int tg_fill_button = 0x7f08077c;

    public static int thumb = 0x7f08077d;

    public static int thumb_shadow = 0x7f08077e;

    public static int tool_2_item_1_base = 0x7f08077f;

    public static int tool_2_item_1_holiday = 0x7f080780;

    public static int tool_2_item_2_base = 0x7f080781;

    public static int tool_2_item_2_holiday = 0x7f080782;

    public static int tool_2_item_3_base = 0x7f080783;

    public static int tool_2_item_3_holiday = 0x7f080784;

    public static int tool_2_item_4_base = 0x7f080785;

    public static int tool_2_item_4_holiday = 0x7f080786;

    public static int tool_2_item_5_base = 0x7f080787;

    public static int tool_2_item_6_base = 0x7f080788;

    public static int tool_2_item_7_base = 0x7f080789;

    public static int tool_2_item_8_base = 0x7f08078a;

    public static int tool_2_item_9_base = 0x7f08078b;

    public static int tool_3_item_1_base = 0x7f08078c;

    public static int tool_3_item_1_holiday = 0x7f08078d;

    public static int tool_3_item_2_base = 0x7f08078e;

    public static int tool_3_item_2_holiday = 0x7f08078f;

    public static int tool_3_item_3_base = 0x7f080790;

    public static int tool_3_item_3_holiday = 0x7f080791;

    public static int tool_3_item_4_base = 0x7f080792;

    public static int tool_3_item_4_holiday = 0x7f080793;

    public static int tool_3_item_5_base = 0x7f080794;

    public static int tool_4_item_1_base = 0x7f080795;

    public static int tool_4_item_1_evening = 0x7f080796;

    public static int tool_4_item_1_holiday = 0x7f080797;

    public static int tool_4_item_1_nude = 0x7f080798;

    public static int tool_4_item_1_spring = 0x7f080799;

    public static int tool_4_item_1_teen = 0x7f08079a;

    public static int tool_4_item_2_base = 0x7f08079b;

    public static int tool_4_item_2_evening = 0x7f08079c;

    public static int tool_4_item_2_holiday = 0x7f08079d;

    public static int tool_4_item_2_nude = 0x7f08079e;

    public static int tool_4_item_2_spring = 0x7f08079f;

    public static int tool_4_item_2_teen = 0x7f0807a0;

    public static int tool_4_item_3_base = 0x7f0807a1;

    public static int tool_4_item_3_evening = 0x7f0807a2;

    public static int tool_4_item_3_holiday = 0x7f0807a3;

    public static int tool_4_item_3_nude = 0x7f0807a4;

    public static int tool_4_item_3_spring = 0x7f0807a5;

    public static int tool_4_item_3_teen = 0x7f0807a6;

    public static int tool_4_item_4_base = 0x7f0807a7;

    public static int tool_4_item_4_holiday = 0x7f0807a8;

    public static int tool_4_item_4_teen = 0x7f0807a9;

    public static int tool_5_item_1_base = 0x7f0807aa;

    public static int tool_5_item_1_evening = 0x7f0807ab;

    public static int tool_5_item_1_holiday = 0x7f0807ac;

    public static int tool_5_item_1_nude = 0x7f0807ad;

    public static int tool_5_item_1_spring = 0x7f0807ae;

    public static int tool_5_item_1_teen = 0x7f0807af;

    public static int tool_5_item_2_base = 0x7f0807b0;

    public static int tool_5_item_2_evening = 0x7f0807b1;

    public static int tool_5_item_2_holiday = 0x7f0807b2;

    public static int tool_5_item_2_nude = 0x7f0807b3;

    public static int tool_5_item_2_spring = 0x7f0807b4;

    public static int tool_5_item_2_teen = 0x7f0807b5;

    public static int tool_5_item_3_base = 0x7f0807b6;

    public static int tool_5_item_3_evening = 0x7f0807b7;

    public static int tool_5_item_3_holiday = 0x7f0807b8;

    public static int tool_5_item_3_nude = 0x7f0807b9;

    public static int tool_5_item_3_spring = 0x7f0807ba;

    public static int tool_5_item_3_teen = 0x7f0807bb;

    public static int tool_5_item_4_base = 0x7f0807bc;

    public static int tool_5_item_4_evening = 0x7f0807bd;

    public static int tool_5_item_4_holiday = 0x7f0807be;

    public static int tool_5_item_4_nude = 0x7f0807bf;

    public static int tool_5_item_4_spring = 0x7f0807c0;

    public static int tool_5_item_4_teen = 0x7f0807c1;

    public static int tool_5_item_5_base = 0x7f0807c2;

    public static int tool_5_item_5_evening = 0x7f0807c3;

    public static int tool_5_item_5_nude = 0x7f0807c4;

    public static int tool_5_item_5_spring = 0x7f0807c5;

    public static int tool_5_item_5_teen = 0x7f0807c6;

    public static int tool_5_item_6_base = 0x7f0807c7;

    public static int tool_5_item_6_teen = 0x7f0807c8;

    public static int tool_5_item_7_teen = 0x7f0807c9;

    public static int tool_5_item_8_teen = 0x7f0807ca;

    public static int tool_5_item_9_teen = 0x7f0807cb;

    public static int tool_6_item_1_base = 0x7f0807cc;

    public static int tool_6_item_1_holiday = 0x7f0807cd;

    public static int tool_6_item_1_teen = 0x7f0807ce;

    public static int tool_6_item_2_base = 0x7f0807cf;

    public static int tool_6_item_2_holiday = 0x7f0807d0;

    public static int tool_6_item_2_teen = 0x7f0807d1;

    public static int tool_6_item_3_holiday = 0x7f0807d2;

    public static int tool_6_item_3_teen = 0x7f0807d3;

    public static int tool_6_item_4_holiday = 0x7f0807d4;

    public static int tool_6_item_4_teen = 0x7f0807d5;

    public static int tool_6_item_5_teen = 0x7f0807d6;

    public static int tool_6_item_6_teen = 0x7f0807d7;

    public static int tool_6_item_7_teen = 0x7f0807d8;

    public static int tool_6_item_8_teen = 0x7f0807d9;

    public static int tool_6_item_9_teen = 0x7f0807da;

    public static int tool_7_item_1_base = 0x7f0807db;

    public static int tool_7_item_1_evening = 0x7f0807dc;

    public static int tool_7_item_1_holiday = 0x7f0807dd;

    public static int tool_7_item_1_nude = 0x7f0807de;

    public static int tool_7_item_1_spring = 0x7f0807df;

    public static int tool_7_item_1_teen = 0x7f0807e0;

    public static int tool_7_item_2_base = 0x7f0807e1;

    public static int tool_7_item_2_evening = 0x7f0807e2;

    public static int tool_7_item_2_holiday = 0x7f0807e3;

    public static int tool_7_item_2_nude = 0x7f0807e4;

    public static int tool_7_item_2_spring = 0x7f0807e5;

    public static int tool_7_item_2_teen = 0x7f0807e6;

    public static int tool_7_item_3_base = 0x7f0807e7;

    public static int tool_7_item_3_evening = 0x7f0807e8;

    public static int tool_7_item_3_holiday = 0x7f0807e9;

    public static int tool_7_item_3_nude = 0x7f0807ea;

    public static int tool_7_item_3_spring = 0x7f0807eb;

    public static int tool_7_item_3_teen = 0x7f0807ec;

    public static int tool_7_item_4_base = 0x7f0807ed;

    public static int tool_7_item_4_evening = 0x7f0807ee;

    public static int tool_7_item_4_holiday = 0x7f0807ef;

    public static int tool_7_item_4_nude = 0x7f0807f0;

    public static int tool_7_item_4_spring = 0x7f0807f1;

    public static int tool_7_item_4_teen = 0x7f0807f2;

    public static int tool_7_item_5_teen = 0x7f0807f3;

    public static int tool_7_item_6_teen = 0x7f0807f4;

    public static int tool_8_item_1_base = 0x7f0807f5;

    public static int tool_8_item_1_evening = 0x7f0807f6;

    public static int tool_8_item_1_holiday = 0x7f0807f7;

    public static int tool_8_item_1_nude = 0x7f0807f8;

    public static int tool_8_item_1_spring = 0x7f0807f9;

    public static int tool_8_item_1_teen = 0x7f0807fa;

    public static int tool_8_item_2_base = 0x7f0807fb;

    public static int tool_8_item_2_evening = 0x7f0807fc;

    public static int tool_8_item_2_holiday = 0x7f0807fd;

    public static int tool_8_item_2_nude = 0x7f0807fe;

    public static int tool_8_item_2_spring = 0x7f0807ff;

    public static int tool_8_item_2_teen = 0x7f080800;

    public static int tool_8_item_3_base = 0x7f080801;

    public static int tool_8_item_3_evening = 0x7f080802;

    public static int tool_8_item_3_holiday = 0x7f080803;

    public static int tool_8_item_3_nude = 0x7f080804;

    public static int tool_8_item_3_spring = 0x7f080805;

    public static int tool_8_item_3_teen = 0x7f080806;

    public static int tool_8_item_4_base = 0x7f080807;

    public static int tool_8_item_4_evening = 0x7f080808;

    public static int tool_8_item_4_holiday = 0x7f080809;

    public static int tool_8_item_4_nude = 0x7f08080a;

    public static int tool_8_item_4_spring = 0x7f08080b;

    public static int tool_8_item_4_teen = 0x7f08080c;

    public static int tool_8_item_5_evening = 0x7f08080d;

    public static int tool_9_item_1_base = 0x7f08080e;

    public static int tool_9_item_1_evening = 0x7f08080f;

    public static int tool_9_item_1_holiday = 0x7f080810;

    public static int tool_9_item_1_nude = 0x7f080811;

    public static int tool_9_item_1_teen = 0x7f080812;

    public static int tool_9_item_2_base = 0x7f080813;

    public static int tool_9_item_2_evening = 0x7f080814;

    public static int tool_9_item_2_holiday = 0x7f080815;

    public static int tool_9_item_2_nude = 0x7f080816;

    public static int tool_9_item_2_teen = 0x7f080817;

    public static int tool_9_item_3_base = 0x7f080818;

    public static int tool_9_item_3_evening = 0x7f080819;

    public static int tool_9_item_3_holiday = 0x7f08081a;

    public static int tool_9_item_3_nude = 0x7f08081b;

    public static int tool_9_item_3_teen = 0x7f08081c;

    public static int tool_9_item_4_holiday = 0x7f08081d;

    public static int tool_9_item_4_teen = 0x7f08081e;

    public static int tool_hair_dye_item_1_base = 0x7f08081f;

    public static int tool_hair_dye_item_1_swatch = 0x7f080820;

    public static int tool_hair_dye_item_2_base = 0x7f080821;

    public static int tool_hair_dye_item_2_swatch = 0x7f080822;

    public static int tool_hair_dye_item_3_base = 0x7f080823;

    public static int tool_hair_dye_item_3_swatch = 0x7f080824;

    public static int tool_hair_dye_item_4_base = 0x7f080825;

    public static int tool_hair_dye_item_4_swatch = 0x7f080826;

    public static int tools_white_bg = 0x7f080827;

    public static int type_brush = 0x7f08082a;

    public static int type_chalk = 0x7f08082b;

    public static int type_felt_tip = 0x7f08082c;

    public static int type_marker = 0x7f08082d;

    public static int type_pastel = 0x7f08082e;

    public static int type_pencil = 0x7f08082f;

    public static int type_watercolor = 0x7f080830;

    public static int unchecked = 0x7f080831;

    public static int user_profile_corners = 0x7f080832;

    public static int water_active = 0x7f080833;

    public static int water_inactive = 0x7f080834;

    public static int water_off = 0x7f080835;

    public static int work_actions_rounded_corners = 0x7f080836;

    public static int work_card_bg = 0x7f080837;

    public static int ic_redo_passive = 0x7f080838;

    public static int ic_undo_passive = 0x7f080839;

    private drawable() {}
  }

  public static final class font {
    public static int ftn85 = 0x7f090000;

    public static int helvetica_bold = 0x7f090001;

    public static int helvetica_regular = 0x7f090002;

    public static int roboto_black = 0x7f090003;

    public static int roboto_bold = 0x7f090004;

    public static int roboto_medium = 0x7f090005;

    public static int roboto_regular = 0x7f090006;

    public static int roboto_thin = 0x7f090007;

    public static int tinos_bold = 0x7f090008;

    public static int tinos_regular = 0x7f090009;

    private font() {}
  }

  public static final class id {
    public static int accessories_recycler = 0x7f0a0030;

    public static int accessory = 0x7f0a0031;

    public static int accessoryContainer = 0x7f0a0032;

    public static int accessory_name = 0x7f0a0033;

    public static int action_chooseFragment_to_createFragment = 0x7f0a003e;

    public static int action_chooseFragment_to_makeupFragment = 0x7f0a003f;

    public static int action_chooseFragment_to_optionsFragment = 0x7f0a0040;

    public static int action_competitionFragment_to_makeupFragment = 0x7f0a0041;

    public static int action_createFragment_to_makeupFragment = 0x7f0a0044;

    public static int action_makeupFragment_to_chooseFragment = 0x7f0a0047;

    public static int action_makeupFragment_to_chooseFragment_single = 0x7f0a0048;

    public static int action_makeupFragment_to_competitionFragment = 0x7f0a0049;

    public static int action_makeupFragment_to_optionsFragment = 0x7f0a004a;

    public static int action_notification1 = 0x7f0a0050;

    public static int action_splashFragment_to_makeupFragment = 0x7f0a0051;

    public static int aiContainer = 0x7f0a0058;

    public static int ai_background = 0x7f0a0059;

    public static int ai_mini_dialog = 0x7f0a005a;

    public static int ai_promts_recycler = 0x7f0a005b;

    public static int ai_tab = 0x7f0a005c;

    public static int ai_tab_image = 0x7f0a005d;

    public static int ai_tab_text = 0x7f0a005e;

    public static int alpha = 0x7f0a0063;

    public static int alpha_bg = 0x7f0a0064;

    public static int anim_glitter = 0x7f0a0068;

    public static int anim_premium = 0x7f0a0069;

    public static int animationView = 0x7f0a006c;

    public static int back_button = 0x7f0a0077;

    public static int back_button_works = 0x7f0a0078;

    public static int background = 0x7f0a0079;

    public static int banner = 0x7f0a007a;

    public static int bestMakeupFragment = 0x7f0a0080;

    public static int best_likes_count_tv = 0x7f0a0081;

    public static int best_makeup_looks = 0x7f0a0082;

    public static int best_makeup_tv = 0x7f0a0083;

    public static int best_username_tv = 0x7f0a0084;

    public static int best_work_container = 0x7f0a0085;

    public static int best_work_icon = 0x7f0a0086;

    public static int best_work_iv = 0x7f0a0087;

    public static int bg = 0x7f0a0088;

    public static int block = 0x7f0a0089;

    public static int block_screen = 0x7f0a008a;

    public static int block_screen_internet_error = 0x7f0a008b;

    public static int block_screen_server_error = 0x7f0a008c;

    public static int blush_1 = 0x7f0a008e;

    public static int blush_2 = 0x7f0a008f;

    public static int blush_3 = 0x7f0a0090;

    public static int blush_4 = 0x7f0a0091;

    public static int blush_5 = 0x7f0a0092;

    public static int blush_6 = 0x7f0a0093;

    public static int blush_button = 0x7f0a0094;

    public static int blush_panel_button_layout = 0x7f0a0095;

    public static int blush_panel_image = 0x7f0a0096;

    public static int blush_panel_recycler = 0x7f0a0097;

    public static int bottom_divider = 0x7f0a0099;

    public static int brows_mask = 0x7f0a009e;

    public static int brush_button = 0x7f0a009f;

    public static int brush_button_line = 0x7f0a00a0;

    public static int brush_button_tg = 0x7f0a00a1;

    public static int button_close = 0x7f0a00a3;

    public static int button_error_ok = 0x7f0a00a4;

    public static int button_ok = 0x7f0a00a5;

    public static int button_submit = 0x7f0a00a6;

    public static int button_submit_container = 0x7f0a00a7;

    public static int buttons_layout = 0x7f0a00a8;

    public static int cardView = 0x7f0a00ac;

    public static int cardView2 = 0x7f0a00ad;

    public static int category_block = 0x7f0a00af;

    public static int category_face_recycler = 0x7f0a00b0;

    public static int category_face_recycler_layout = 0x7f0a00b1;

    public static int category_image = 0x7f0a00b2;

    public static int category_name = 0x7f0a00b3;

    public static int category_unit_recycler = 0x7f0a00b4;

    public static int category_units_layout = 0x7f0a00b5;

    public static int check = 0x7f0a00be;

    public static int checkFeature = 0x7f0a00bf;

    public static int check_network_tv = 0x7f0a00c0;

    public static int check_network_tv_internet_error = 0x7f0a00c1;

    public static int check_network_tv_server_error = 0x7f0a00c2;

    public static int checkbox = 0x7f0a00c3;

    public static int chooseFragment = 0x7f0a00c5;

    public static int choose_button = 0x7f0a00c6;

    public static int chosen_bg = 0x7f0a00c7;

    public static int close_button = 0x7f0a00ce;

    public static int competitionFragment = 0x7f0a00d2;

    public static int competition_btn = 0x7f0a00d3;

    public static int compose_makeup_layout = 0x7f0a00d4;

    public static int compose_view = 0x7f0a00d5;

    public static int conditions_competition = 0x7f0a00d8;

    public static int connection_problem_tv = 0x7f0a00da;

    public static int connection_problem_tv_internet_error = 0x7f0a00db;

    public static int connection_problem_tv_server_error = 0x7f0a00dc;

    public static int createFragment = 0x7f0a00e8;

    public static int create_button = 0x7f0a00e9;

    public static int create_project_button = 0x7f0a00ea;

    public static int dialogDismiss_button = 0x7f0a00fc;

    public static int done_button = 0x7f0a0106;

    public static int download = 0x7f0a0107;

    public static int drawing_imageView = 0x7f0a0110;

    public static int erase_button = 0x7f0a0120;

    public static int erase_button_line = 0x7f0a0121;

    public static int erase_button_tg = 0x7f0a0122;

    public static int error_window = 0x7f0a0123;

    public static int et_name = 0x7f0a0125;

    public static int export_container = 0x7f0a0129;

    public static int face_layout = 0x7f0a012a;

    public static int fill_button = 0x7f0a012d;

    public static int fill_button_line = 0x7f0a012e;

    public static int fill_button_tg = 0x7f0a012f;

    public static int fragmentAccessoriesList = 0x7f0a013c;

    public static int fragmentAiPromtList = 0x7f0a013d;

    public static int fragmentProjectsList = 0x7f0a013e;

    public static int fragmentToolParametersPanel = 0x7f0a013f;

    public static int fragmentToolsCategoriesList = 0x7f0a0140;

    public static int gdpr = 0x7f0a0144;

    public static int generateVariantAnimation = 0x7f0a0145;

    public static int ic_new = 0x7f0a0159;

    public static int icon = 0x7f0a015a;

    public static int image = 0x7f0a0160;

    public static int imageView2 = 0x7f0a0161;

    public static int image_brows = 0x7f0a0162;

    public static int image_eyes = 0x7f0a0163;

    public static int image_eyes_lashes_mask = 0x7f0a0164;

    public static int image_eyes_lenses_mask = 0x7f0a0165;

    public static int image_eyes_mask = 0x7f0a0166;

    public static int image_face = 0x7f0a0167;

    public static int image_face_mask = 0x7f0a0168;

    public static int image_feature1 = 0x7f0a0169;

    public static int image_feature2 = 0x7f0a016a;

    public static int image_feature3 = 0x7f0a016b;

    public static int image_hair = 0x7f0a016c;

    public static int image_hair_back_mask = 0x7f0a016d;

    public static int image_hair_front_mask = 0x7f0a016e;

    public static int image_mouth = 0x7f0a016f;

    public static int image_mouth_mask = 0x7f0a0170;

    public static int image_nose = 0x7f0a0171;

    public static int item_name = 0x7f0a017b;

    public static int join_button = 0x7f0a017d;

    public static int like_iv = 0x7f0a0186;

    public static int likesCountTv = 0x7f0a0187;

    public static int likes_container = 0x7f0a0188;

    public static int list_container = 0x7f0a018d;

    public static int live_drawing_imageView = 0x7f0a018f;

    public static int loader_cancel = 0x7f0a0190;

    public static int loader_layout = 0x7f0a0191;

    public static int loader_text = 0x7f0a0192;

    public static int lock_iv = 0x7f0a0194;

    public static int main_fragment_container = 0x7f0a0198;

    public static int makeupFragment = 0x7f0a0199;

    public static int makeup_ai_tabs = 0x7f0a019a;

    public static int makeup_background = 0x7f0a019b;

    public static int makeup_btn = 0x7f0a019c;

    public static int makeup_inner_navigation = 0x7f0a019d;

    public static int makeup_layout = 0x7f0a019e;

    public static int makeup_tab = 0x7f0a019f;

    public static int makeup_tab_image = 0x7f0a01a0;

    public static int makeup_tab_text = 0x7f0a01a1;

    public static int menu_load = 0x7f0a01bb;

    public static int menu_settings = 0x7f0a01bc;

    public static int name = 0x7f0a01df;

    public static int nav_graph = 0x7f0a01e1;

    public static int neck = 0x7f0a01ea;

    public static int new_collection = 0x7f0a01ee;

    public static int no_connection_iv = 0x7f0a01f1;

    public static int no_connection_iv_internet_error = 0x7f0a01f2;

    public static int no_connection_iv_server_error = 0x7f0a01f3;

    public static int offerFragment = 0x7f0a01fb;

    public static int options = 0x7f0a020c;

    public static int optionsFragment = 0x7f0a020d;

    public static int options_button = 0x7f0a020e;

    public static int pen_container = 0x7f0a021c;

    public static int pen_size = 0x7f0a021d;

    public static int pen_size_bg = 0x7f0a021e;

    public static int pen_size_container = 0x7f0a021f;

    public static int premium_container = 0x7f0a0225;

    public static int preset = 0x7f0a0226;

    public static int presetAi = 0x7f0a0227;

    public static int profile_picture = 0x7f0a0229;

    public static int progress = 0x7f0a022a;

    public static int progress_bg = 0x7f0a022b;

    public static int project_layout = 0x7f0a022e;

    public static int projects_recycler = 0x7f0a022f;

    public static int redo = 0x7f0a0233;

    public static int retry_button = 0x7f0a0236;

    public static int retry_button_internet_error = 0x7f0a0237;

    public static int retry_button_server_error = 0x7f0a0238;

    public static int right_divider = 0x7f0a023d;

    public static int screen_choose_button_accessories = 0x7f0a0248;

    public static int screen_choose_button_ai = 0x7f0a0249;

    public static int screen_choose_button_makeup = 0x7f0a024a;

    public static int screen_choose_button_project = 0x7f0a024b;

    public static int sent_window = 0x7f0a025e;

    public static int shadow = 0x7f0a025f;

    public static int size_bg = 0x7f0a0267;

    public static int size_erase = 0x7f0a0268;

    public static int size_erase_container = 0x7f0a0269;

    public static int splashFragment = 0x7f0a0277;

    public static int submit_work_btn = 0x7f0a028c;

    public static int subtitle = 0x7f0a028d;

    public static int tab_dots = 0x7f0a0290;

    public static int template_pager = 0x7f0a029e;

    public static int text = 0x7f0a029f;

    public static int textView = 0x7f0a02a6;

    public static int textView2 = 0x7f0a02a7;

    public static int text_new = 0x7f0a02ab;

    public static int title = 0x7f0a02b3;

    public static int tool_category_name = 0x7f0a02b7;

    public static int tool_category_name_recycler = 0x7f0a02b8;

    public static int tool_category_recycler = 0x7f0a02b9;

    public static int tool_category_unit_recycler = 0x7f0a02ba;

    public static int tool_chalk = 0x7f0a02bb;

    public static int tool_felt_pit = 0x7f0a02bc;

    public static int tool_icon = 0x7f0a02bd;

    public static int tool_marker = 0x7f0a02be;

    public static int tool_pastel = 0x7f0a02bf;

    public static int tool_pencil = 0x7f0a02c0;

    public static int tool_watercolor = 0x7f0a02c1;

    public static int toolbar = 0x7f0a02c2;

    public static int tools = 0x7f0a02c3;

    public static int tools_fragment_container = 0x7f0a02c4;

    public static int tools_layout = 0x7f0a02c5;

    public static int tools_units_back_button = 0x7f0a02c6;

    public static int tools_units_layout = 0x7f0a02c7;

    public static int top_buttons_layout = 0x7f0a02ca;

    public static int try_now_button = 0x7f0a02d7;

    public static int undo = 0x7f0a02d9;

    public static int userLetterTv = 0x7f0a02de;

    public static int userNameTv = 0x7f0a02df;

    public static int version_text_view = 0x7f0a02e0;

    public static int white_arrow = 0x7f0a02eb;

    public static int work_iv = 0x7f0a02f0;

    public static int worksFragment = 0x7f0a02f1;

    public static int works_recycler_view = 0x7f0a02f2;

    public static int action_fragmentProjectsList_to_fragmentToolsCategoriesList = 0x7f0a02f3;

    public static int action_fragmentProjectsList_to_fragmentAiPromtList = 0x7f0a02f4;

    public static int action_fragmentToolsCategoriesList_to_fragmentToolParametersPanel = 0x7f0a02f5;

    public static int action_fragmentToolsCategoriesList_to_fragmentAiPromtList = 0x7f0a02f6;

    public static int action_fragmentToolParametersPanel_to_fragmentAiPromtList = 0x7f0a02f7;

    public static int action_fragmentAiPromtList_to_fragmentToolsCategoriesList = 0x7f0a02f8;

    public static int action_fragmentAiPromtList_to_fragmentProjectsList = 0x7f0a02f9;

    private id() {}
  }

  public static final class layout {
    public static int activity_single = 0x7f0d001c;

    public static int choose_pager_item = 0x7f0d001d;

    public static int custom_competition_dialog = 0x7f0d001e;

    public static int face_layout = 0x7f0d002f;

    public static int fragment_accessories_list = 0x7f0d0030;

    public static int fragment_ai_dialog = 0x7f0d0031;

    public static int fragment_ai_promt_list = 0x7f0d0032;

    public static int fragment_best_makeup = 0x7f0d0033;

    public static int fragment_choose = 0x7f0d0034;

    public static int fragment_competition = 0x7f0d0035;

    public static int fragment_create = 0x7f0d0036;

    public static int fragment_makeup = 0x7f0d0037;

    public static int fragment_offer = 0x7f0d0038;

    public static int fragment_options = 0x7f0d0039;

    public static int fragment_projects_list = 0x7f0d003a;

    public static int fragment_splash = 0x7f0d003b;

    public static int fragment_tool_parameters_panel = 0x7f0d003c;

    public static int fragment_tools_categories_list = 0x7f0d003d;

    public static int fragment_works = 0x7f0d003e;

    public static int item_accessories = 0x7f0d0041;

    public static int item_ai_promt = 0x7f0d0042;

    public static int item_choose_pager = 0x7f0d0043;

    public static int item_create_category = 0x7f0d0044;

    public static int item_create_category_unit = 0x7f0d0045;

    public static int item_makeup_blush = 0x7f0d0046;

    public static int item_makeup_project = 0x7f0d0047;

    public static int item_makeup_project_com = 0x7f0d0048;

    public static int item_makeup_tool_category = 0x7f0d0049;

    public static int item_makeup_tool_category_name = 0x7f0d004a;

    public static int item_makeup_tool_category_unit = 0x7f0d004b;

    public static int works_list_item = 0x7f0d0089;

    private layout() {}
  }

  public static final class menu {
    public static int competition_menu = 0x7f0f0000;

    public static int makeup_menu = 0x7f0f0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int top_panel_bg = 0x7f100000;

    private mipmap() {}
  }

  public static final class navigation {
    public static int makeup_inner_navigation = 0x7f110000;

    public static int nav_graph = 0x7f110001;

    private navigation() {}
  }

  public static final class raw {
    public static int loader = 0x7f130002;

    private raw() {}
  }

  public static final class string {
    public static int _1 = 0x7f140000;

    public static int _3 = 0x7f140001;

    public static int accessories = 0x7f14001d;

    public static int accessories_collection = 0x7f14001e;

    public static int accessories_description = 0x7f14001f;

    public static int accessory_01 = 0x7f140020;

    public static int accessory_02 = 0x7f140021;

    public static int accessory_03 = 0x7f140022;

    public static int accessory_04 = 0x7f140023;

    public static int accessory_05 = 0x7f140024;

    public static int accessory_06 = 0x7f140025;

    public static int accessory_07 = 0x7f140026;

    public static int accessory_08 = 0x7f140027;

    public static int accessory_09 = 0x7f140028;

    public static int accessory_10 = 0x7f140029;

    public static int ai_dialog_1 = 0x7f14002a;

    public static int ai_dialog_2 = 0x7f14002b;

    public static int ai_dialog_3 = 0x7f14002c;

    public static int ai_effect = 0x7f14002d;

    public static int all_app_features = 0x7f14002e;

    public static int amount_of_sub = 0x7f14002f;

    public static int app_name = 0x7f140031;

    public static int attention = 0x7f140033;

    public static int auto_sub = 0x7f140034;

    public static int base_collection = 0x7f140035;

    public static int become_pro_makeup_artist = 0x7f140036;

    public static int best_choice = 0x7f140037;

    public static int best_makeup_look = 0x7f140038;

    public static int best_makeup_look_of_the_week = 0x7f140039;

    public static int best_week_make_up = 0x7f14003a;

    public static int blonde = 0x7f14003b;

    public static int blue = 0x7f14003c;

    public static int bronzer_dark = 0x7f140043;

    public static int bronzer_light = 0x7f140044;

    public static int bronzer_medium = 0x7f140045;

    public static int bronzer_name = 0x7f140046;

    public static int brows_1 = 0x7f140047;

    public static int brows_2 = 0x7f140048;

    public static int brows_3 = 0x7f140049;

    public static int brows_4 = 0x7f14004a;

    public static int brows_5 = 0x7f14004b;

    public static int brows_6 = 0x7f14004c;

    public static int brushes = 0x7f14004d;

    public static int button_create_project = 0x7f14004e;

    public static int button_makeup = 0x7f14004f;

    public static int button_pay = 0x7f140050;

    public static int button_projects = 0x7f140051;

    public static int category_brows_name = 0x7f140059;

    public static int category_eyes_name = 0x7f14005a;

    public static int category_face_name = 0x7f14005b;

    public static int category_feature_name = 0x7f14005c;

    public static int category_hair_name = 0x7f14005d;

    public static int category_mouth_name = 0x7f14005e;

    public static int category_nose_name = 0x7f14005f;

    public static int check_and_refresh = 0x7f140063;

    public static int check_connection = 0x7f140064;

    public static int choose_button_choose = 0x7f140065;

    public static int choose_button_create = 0x7f140066;

    public static int competition = 0x7f14007c;

    public static int concealer_beige = 0x7f14007d;

    public static int concealer_deep = 0x7f14007e;

    public static int concealer_ivory = 0x7f14007f;

    public static int concealer_light = 0x7f140080;

    public static int concealer_name = 0x7f140081;

    public static int concealer_porcelain = 0x7f140082;

    public static int concealer_rose_beige = 0x7f140083;

    public static int concealer_sand = 0x7f140084;

    public static int concealer_tan = 0x7f140085;

    public static int concealer_vanilla_beige = 0x7f140086;

    public static int conditions_competition = 0x7f140087;

    public static int connection_problem = 0x7f140088;

    public static int continue_without_sub_so = 0x7f140089;

    public static int continue_without_sub_so_underlined = 0x7f14008a;

    public static int create_now = 0x7f14008b;

    public static int dark_brown = 0x7f14008c;

    public static int delete_dialog_negative_button_text = 0x7f14008f;

    public static int delete_dialog_positive_button_text = 0x7f140090;

    public static int delete_dialog_title = 0x7f140091;

    public static int delete_face_dialog_negative_button_text = 0x7f140092;

    public static int delete_face_dialog_positive_button_text = 0x7f140093;

    public static int delete_face_dialog_title = 0x7f140094;

    public static int delete_face_message = 0x7f140095;

    public static int delete_template_message = 0x7f140096;

    public static int discount = 0x7f140098;

    public static int downloading_error = 0x7f140099;

    public static int enter_name = 0x7f14009b;

    public static int error_internet = 0x7f14009e;

    public static int evening_collection = 0x7f14009f;

    public static int eye_pencil_base_1 = 0x7f1400a1;

    public static int eye_pencil_base_2 = 0x7f1400a2;

    public static int eye_pencil_base_3 = 0x7f1400a3;

    public static int eye_pencil_evening_1 = 0x7f1400a4;

    public static int eye_pencil_evening_2 = 0x7f1400a5;

    public static int eye_pencil_evening_3 = 0x7f1400a6;

    public static int eye_pencil_nude_1 = 0x7f1400a7;

    public static int eye_pencil_nude_2 = 0x7f1400a8;

    public static int eye_pencil_nude_3 = 0x7f1400a9;

    public static int eye_pencil_spring_1 = 0x7f1400aa;

    public static int eye_pencil_spring_2 = 0x7f1400ab;

    public static int eye_pencil_spring_3 = 0x7f1400ac;

    public static int eye_pencil_teen_1 = 0x7f1400ad;

    public static int eye_pencil_teen_2 = 0x7f1400ae;

    public static int eye_pencil_teen_3 = 0x7f1400af;

    public static int eyebrows_07_new = 0x7f1400b0;

    public static int eyebrows_08_new = 0x7f1400b1;

    public static int eyebrows_10_new = 0x7f1400b2;

    public static int eyebrows_11_asian = 0x7f1400b3;

    public static int eyebrows_12_afro = 0x7f1400b4;

    public static int eyebrows_13_indian = 0x7f1400b5;

    public static int eyebrows_14_latina = 0x7f1400b6;

    public static int eyebrows_m_1 = 0x7f1400b7;

    public static int eyebrows_m_2 = 0x7f1400b8;

    public static int eyeliner_pencil_name = 0x7f1400b9;

    public static int eyes_07_new = 0x7f1400ba;

    public static int eyes_08_new = 0x7f1400bb;

    public static int eyes_09_new = 0x7f1400bc;

    public static int eyes_1 = 0x7f1400bd;

    public static int eyes_10_asian = 0x7f1400be;

    public static int eyes_11_afro = 0x7f1400bf;

    public static int eyes_12_indian = 0x7f1400c0;

    public static int eyes_13_latina = 0x7f1400c1;

    public static int eyes_2 = 0x7f1400c2;

    public static int eyes_3 = 0x7f1400c3;

    public static int eyes_4 = 0x7f1400c4;

    public static int eyes_5 = 0x7f1400c5;

    public static int eyes_6 = 0x7f1400c6;

    public static int eyes_m_1 = 0x7f1400c7;

    public static int eyes_m_2 = 0x7f1400c8;

    public static int face_08_new = 0x7f1400cb;

    public static int face_09_new = 0x7f1400cc;

    public static int face_1 = 0x7f1400cd;

    public static int face_10_new = 0x7f1400ce;

    public static int face_11_asian = 0x7f1400cf;

    public static int face_12_afro = 0x7f1400d0;

    public static int face_13_indian = 0x7f1400d1;

    public static int face_14_latina = 0x7f1400d2;

    public static int face_2 = 0x7f1400d3;

    public static int face_3 = 0x7f1400d4;

    public static int face_4 = 0x7f1400d5;

    public static int face_5 = 0x7f1400d6;

    public static int face_6 = 0x7f1400d7;

    public static int face_7 = 0x7f1400d8;

    public static int face_m_1 = 0x7f1400d9;

    public static int face_m_2 = 0x7f1400da;

    public static int feature_1 = 0x7f1400db;

    public static int feature_2 = 0x7f1400dc;

    public static int feature_3 = 0x7f1400dd;

    public static int feature_4 = 0x7f1400de;

    public static int fifty_percent_off = 0x7f1400df;

    public static int filling = 0x7f1400e0;

    public static int for_x = 0x7f1400e1;

    public static int free_week = 0x7f1400e2;

    public static int full_access = 0x7f1400e3;

    public static int get_all_tools = 0x7f1400e4;

    public static int glitter_base_1 = 0x7f1400e5;

    public static int glitter_base_2 = 0x7f1400e6;

    public static int glitter_base_3 = 0x7f1400e7;

    public static int glitter_evening_1 = 0x7f1400e8;

    public static int glitter_evening_2 = 0x7f1400e9;

    public static int glitter_evening_3 = 0x7f1400ea;

    public static int glitter_holiday_1 = 0x7f1400eb;

    public static int glitter_holiday_2 = 0x7f1400ec;

    public static int glitter_holiday_3 = 0x7f1400ed;

    public static int glitter_holiday_4 = 0x7f1400ee;

    public static int glitter_name = 0x7f1400ef;

    public static int glitter_nude_1 = 0x7f1400f0;

    public static int glitter_nude_2 = 0x7f1400f1;

    public static int glitter_nude_3 = 0x7f1400f2;

    public static int glitter_spring_1 = 0x7f1400f3;

    public static int glitter_spring_2 = 0x7f1400f4;

    public static int glitter_spring_3 = 0x7f1400f5;

    public static int glitter_teen_1 = 0x7f1400f6;

    public static int glitter_teen_2 = 0x7f1400f7;

    public static int glitter_teen_3 = 0x7f1400f8;

    public static int green = 0x7f1400f9;

    public static int hair_08_new = 0x7f1400fa;

    public static int hair_09_new = 0x7f1400fb;

    public static int hair_1 = 0x7f1400fc;

    public static int hair_10_new = 0x7f1400fd;

    public static int hair_11_asian = 0x7f1400fe;

    public static int hair_12_afro = 0x7f1400ff;

    public static int hair_13_indian = 0x7f140100;

    public static int hair_14_latina = 0x7f140101;

    public static int hair_2 = 0x7f140102;

    public static int hair_3 = 0x7f140103;

    public static int hair_4 = 0x7f140104;

    public static int hair_5 = 0x7f140105;

    public static int hair_6 = 0x7f140106;

    public static int hair_dye = 0x7f140107;

    public static int hair_m_1 = 0x7f140108;

    public static int hair_m_2 = 0x7f140109;

    public static int highlighter_base_1 = 0x7f14010b;

    public static int highlighter_base_2 = 0x7f14010c;

    public static int highlighter_base_3 = 0x7f14010d;

    public static int highlighter_evening_1 = 0x7f14010e;

    public static int highlighter_evening_2 = 0x7f14010f;

    public static int highlighter_evening_3 = 0x7f140110;

    public static int highlighter_holiday_1 = 0x7f140111;

    public static int highlighter_holiday_2 = 0x7f140112;

    public static int highlighter_holiday_3 = 0x7f140113;

    public static int highlighter_name = 0x7f140114;

    public static int highlighter_nude_1 = 0x7f140115;

    public static int highlighter_nude_2 = 0x7f140116;

    public static int highlighter_nude_3 = 0x7f140117;

    public static int highlighter_spring_1 = 0x7f140118;

    public static int highlighter_spring_2 = 0x7f140119;

    public static int highlighter_spring_3 = 0x7f14011a;

    public static int highlighter_teen_1 = 0x7f14011b;

    public static int highlighter_teen_2 = 0x7f14011c;

    public static int highlighter_teen_3 = 0x7f14011d;

    public static int hit = 0x7f14011e;

    public static int holiday_collection = 0x7f14011f;

    public static int join_the_competition = 0x7f140124;

    public static int lashes_base_f1_c1 = 0x7f14012b;

    public static int lashes_base_f1_c2 = 0x7f14012c;

    public static int lashes_base_f1_c3 = 0x7f14012d;

    public static int lashes_base_f2_c1 = 0x7f14012e;

    public static int lashes_base_f2_c2 = 0x7f14012f;

    public static int lashes_base_f2_c3 = 0x7f140130;

    public static int lashes_evening_f1_c1 = 0x7f140131;

    public static int lashes_evening_f1_c2 = 0x7f140132;

    public static int lashes_evening_f1_c3 = 0x7f140133;

    public static int lashes_evening_f2_c1 = 0x7f140134;

    public static int lashes_evening_f2_c2 = 0x7f140135;

    public static int lashes_evening_f2_c3 = 0x7f140136;

    public static int lashes_holiday_f1_c1 = 0x7f140137;

    public static int lashes_holiday_f1_c2 = 0x7f140138;

    public static int lashes_holiday_f1_c3 = 0x7f140139;

    public static int lashes_holiday_f2_c1 = 0x7f14013a;

    public static int lashes_holiday_f2_c2 = 0x7f14013b;

    public static int lashes_holiday_f2_c3 = 0x7f14013c;

    public static int lashes_name = 0x7f14013d;

    public static int lashes_nude_f1_c1 = 0x7f14013e;

    public static int lashes_nude_f1_c2 = 0x7f14013f;

    public static int lashes_nude_f1_c3 = 0x7f140140;

    public static int lashes_nude_f2_c1 = 0x7f140141;

    public static int lashes_nude_f2_c2 = 0x7f140142;

    public static int lashes_nude_f2_c3 = 0x7f140143;

    public static int lashes_spring_f1_c1 = 0x7f140144;

    public static int lashes_spring_f1_c2 = 0x7f140145;

    public static int lashes_spring_f1_c3 = 0x7f140146;

    public static int lashes_spring_f2_c1 = 0x7f140147;

    public static int lashes_spring_f2_c2 = 0x7f140148;

    public static int lashes_spring_f2_c3 = 0x7f140149;

    public static int lashes_teen_f1_c1 = 0x7f14014a;

    public static int lashes_teen_f1_c2 = 0x7f14014b;

    public static int lashes_teen_f1_c3 = 0x7f14014c;

    public static int lashes_teen_f2_c1 = 0x7f14014d;

    public static int lashes_teen_f2_c2 = 0x7f14014e;

    public static int lashes_teen_f2_c3 = 0x7f14014f;

    public static int lenses_base_1 = 0x7f140150;

    public static int lenses_base_2 = 0x7f140151;

    public static int lenses_base_3 = 0x7f140152;

    public static int lenses_evening_1 = 0x7f140153;

    public static int lenses_evening_2 = 0x7f140154;

    public static int lenses_evening_3 = 0x7f140155;

    public static int lenses_holiday_1 = 0x7f140156;

    public static int lenses_holiday_2 = 0x7f140157;

    public static int lenses_holiday_3 = 0x7f140158;

    public static int lenses_name = 0x7f140159;

    public static int lenses_nude_1 = 0x7f14015a;

    public static int lenses_nude_2 = 0x7f14015b;

    public static int lenses_nude_3 = 0x7f14015c;

    public static int lenses_spring_1 = 0x7f14015d;

    public static int lenses_spring_2 = 0x7f14015e;

    public static int lenses_spring_3 = 0x7f14015f;

    public static int lenses_teen_1 = 0x7f140160;

    public static int lenses_teen_2 = 0x7f140161;

    public static int lenses_teen_3 = 0x7f140162;

    public static int light_brown = 0x7f140163;

    public static int likes_txt_1 = 0x7f140164;

    public static int likes_txt_2 = 0x7f140165;

    public static int likes_txt_3 = 0x7f140166;

    public static int limited_version = 0x7f140167;

    public static int loader = 0x7f140168;

    public static int loader_cancel = 0x7f140169;

    public static int make_up = 0x7f1401b3;

    public static int make_up_competition = 0x7f1401b4;

    public static int makeup_artist_competition = 0x7f1401b5;

    public static int makeup_design_options_name = 0x7f1401b6;

    public static int menu_item_download = 0x7f1401cd;

    public static int menu_item_options = 0x7f1401ce;

    public static int monthes_12 = 0x7f1401cf;

    public static int mouth_07_new = 0x7f1401d0;

    public static int mouth_08_new = 0x7f1401d1;

    public static int mouth_09_new = 0x7f1401d2;

    public static int mouth_1 = 0x7f1401d3;

    public static int mouth_10_asian = 0x7f1401d4;

    public static int mouth_11_afro = 0x7f1401d5;

    public static int mouth_12_indian = 0x7f1401d6;

    public static int mouth_13_latina = 0x7f1401d7;

    public static int mouth_2 = 0x7f1401d8;

    public static int mouth_3 = 0x7f1401d9;

    public static int mouth_4 = 0x7f1401da;

    public static int mouth_5 = 0x7f1401db;

    public static int mouth_6 = 0x7f1401dc;

    public static int mouth_m_1 = 0x7f1401dd;

    public static int mouth_m_2 = 0x7f1401de;

    public static int no_filling = 0x7f140220;

    public static int nose_07_new = 0x7f140221;

    public static int nose_08_new = 0x7f140222;

    public static int nose_09_new = 0x7f140223;

    public static int nose_1 = 0x7f140224;

    public static int nose_10_asian = 0x7f140225;

    public static int nose_11_afro = 0x7f140226;

    public static int nose_12_indian = 0x7f140227;

    public static int nose_13_latina = 0x7f140228;

    public static int nose_2 = 0x7f140229;

    public static int nose_3 = 0x7f14022a;

    public static int nose_4 = 0x7f14022b;

    public static int nose_5 = 0x7f14022c;

    public static int nose_6 = 0x7f14022d;

    public static int nose_m_1 = 0x7f14022e;

    public static int nose_m_2 = 0x7f14022f;

    public static int nude_collection = 0x7f140231;

    public static int offer_close = 0x7f140232;

    public static int offer_text_1 = 0x7f140233;

    public static int offer_text_2 = 0x7f140234;

    public static int offer_text_3 = 0x7f140235;

    public static int offer_title = 0x7f140236;

    public static int ok_policy_button = 0x7f140237;

    public static int one_month = 0x7f140238;

    public static int one_week = 0x7f140239;

    public static int only_per_week = 0x7f14023a;

    public static int only_premium = 0x7f14023b;

    public static int only_premium_users = 0x7f14023c;

    public static int orange = 0x7f14023d;

    public static int participate = 0x7f14023e;

    public static int participate_and_become = 0x7f14023f;

    public static int powder_1 = 0x7f140245;

    public static int powder_2 = 0x7f140246;

    public static int powder_3 = 0x7f140247;

    public static int powder_4 = 0x7f140248;

    public static int powder_5 = 0x7f140249;

    public static int powder_6 = 0x7f14024a;

    public static int powder_7 = 0x7f14024b;

    public static int powder_8 = 0x7f14024c;

    public static int powder_9 = 0x7f14024d;

    public static int powder_name = 0x7f14024e;

    public static int premium = 0x7f14024f;

    public static int present = 0x7f140250;

    public static int present_start = 0x7f140251;

    public static int privacy_policy = 0x7f140252;

    public static int professional_makeup = 0x7f140253;

    public static int purple = 0x7f140254;

    public static int red = 0x7f140257;

    public static int remove_makeup = 0x7f140258;

    public static int retry = 0x7f140259;

    public static int sale_off = 0x7f14025a;

    public static int sample_text_of_card = 0x7f14025b;

    public static int select_project = 0x7f140260;

    public static int sending_error = 0x7f140262;

    public static int server_error = 0x7f140263;

    public static int server_error_text = 0x7f140264;

    public static int server_error_try = 0x7f140265;

    public static int share_image_type = 0x7f140266;

    public static int share_title = 0x7f140267;

    public static int size = 0x7f14026a;

    public static int spring_collection = 0x7f14026b;

    public static int start_offer_text_title = 0x7f14026c;

    public static int start_project = 0x7f14026d;

    public static int start_trial = 0x7f14026e;

    public static int start_trial_and_subscribe = 0x7f14026f;

    public static int startoffer_content_description = 0x7f140270;

    public static int sub_1m_notrial = 0x7f140275;

    public static int sub_3m_3d_trial = 0x7f140276;

    public static int sub_3m_notrial = 0x7f140277;

    public static int sub_info_12 = 0x7f140278;

    public static int sub_one_month_and_week_period = 0x7f140279;

    public static int sub_one_month_and_week_trial = 0x7f14027a;

    public static int sub_one_month_and_week_trial_no = 0x7f14027b;

    public static int sub_one_month_trial_or_not = 0x7f14027c;

    public static int sub_one_week = 0x7f14027d;

    public static int sub_three_months = 0x7f14027e;

    public static int sub_three_months_trial_or_not = 0x7f14027f;

    public static int submit = 0x7f140280;

    public static int submit_your_work = 0x7f140281;

    public static int subscribe = 0x7f140282;

    public static int subscribe_now = 0x7f140283;

    public static int subscription_terms = 0x7f140284;

    public static int tab_makeup = 0x7f140287;

    public static int take_part = 0x7f140288;

    public static int take_part_no = 0x7f140289;

    public static int teen_collection = 0x7f14028a;

    public static int template_delete_error = 0x7f14028b;

    public static int terms_of_use = 0x7f14028d;

    public static int thank_you = 0x7f14028e;

    public static int the_best = 0x7f14028f;

    public static int then_per_month = 0x7f140290;

    public static int three_days_for_free = 0x7f140291;

    public static int three_months = 0x7f140292;

    public static int title_choose = 0x7f140293;

    public static int title_create = 0x7f140294;

    public static int title_new = 0x7f140295;

    public static int title_options = 0x7f140296;

    public static int tool_01_name = 0x7f140297;

    public static int tool_02_item_1_base = 0x7f140298;

    public static int tool_02_item_1_holiday = 0x7f140299;

    public static int tool_02_item_2_base = 0x7f14029a;

    public static int tool_02_item_2_holiday = 0x7f14029b;

    public static int tool_02_item_3_base = 0x7f14029c;

    public static int tool_02_item_3_holiday = 0x7f14029d;

    public static int tool_02_item_4_base = 0x7f14029e;

    public static int tool_02_item_4_holiday = 0x7f14029f;

    public static int tool_02_item_5_base = 0x7f1402a0;

    public static int tool_02_item_6_base = 0x7f1402a1;

    public static int tool_02_item_7_base = 0x7f1402a2;

    public static int tool_02_item_8_base = 0x7f1402a3;

    public static int tool_02_item_9_base = 0x7f1402a4;

    public static int tool_02_name = 0x7f1402a5;

    public static int tool_03_item_1_base = 0x7f1402a6;

    public static int tool_03_item_1_holiday = 0x7f1402a7;

    public static int tool_03_item_2_base = 0x7f1402a8;

    public static int tool_03_item_2_holiday = 0x7f1402a9;

    public static int tool_03_item_3_base = 0x7f1402aa;

    public static int tool_03_item_3_holiday = 0x7f1402ab;

    public static int tool_03_item_4_base = 0x7f1402ac;

    public static int tool_03_item_4_holiday = 0x7f1402ad;

    public static int tool_03_item_5_base = 0x7f1402ae;

    public static int tool_03_name = 0x7f1402af;

    public static int tool_04_item_1_base = 0x7f1402b0;

    public static int tool_04_item_1_evening = 0x7f1402b1;

    public static int tool_04_item_1_holiday = 0x7f1402b2;

    public static int tool_04_item_1_nude = 0x7f1402b3;

    public static int tool_04_item_1_spring = 0x7f1402b4;

    public static int tool_04_item_1_teen = 0x7f1402b5;

    public static int tool_04_item_2_base = 0x7f1402b6;

    public static int tool_04_item_2_evening = 0x7f1402b7;

    public static int tool_04_item_2_holiday = 0x7f1402b8;

    public static int tool_04_item_2_nude = 0x7f1402b9;

    public static int tool_04_item_2_spring = 0x7f1402ba;

    public static int tool_04_item_2_teen = 0x7f1402bb;

    public static int tool_04_item_3_base = 0x7f1402bc;

    public static int tool_04_item_3_evening = 0x7f1402bd;

    public static int tool_04_item_3_holiday = 0x7f1402be;

    public static int tool_04_item_3_nude = 0x7f1402bf;

    public static int tool_04_item_3_spring = 0x7f1402c0;

    public static int tool_04_item_3_teen = 0x7f1402c1;

    public static int tool_04_item_4_base = 0x7f1402c2;

    public static int tool_04_item_4_holiday = 0x7f1402c3;

    public static int tool_04_item_4_teen = 0x7f1402c4;

    public static int tool_04_name = 0x7f1402c5;

    public static int tool_05_item_1_base = 0x7f1402c6;

    public static int tool_05_item_1_evening = 0x7f1402c7;

    public static int tool_05_item_1_holiday = 0x7f1402c8;

    public static int tool_05_item_1_nude = 0x7f1402c9;

    public static int tool_05_item_1_spring = 0x7f1402ca;

    public static int tool_05_item_1_teen = 0x7f1402cb;

    public static int tool_05_item_2_base = 0x7f1402cc;

    public static int tool_05_item_2_evening = 0x7f1402cd;

    public static int tool_05_item_2_holiday = 0x7f1402ce;

    public static int tool_05_item_2_nude = 0x7f1402cf;

    public static int tool_05_item_2_spring = 0x7f1402d0;

    public static int tool_05_item_2_teen = 0x7f1402d1;

    public static int tool_05_item_3_base = 0x7f1402d2;

    public static int tool_05_item_3_evening = 0x7f1402d3;

    public static int tool_05_item_3_holiday = 0x7f1402d4;

    public static int tool_05_item_3_nude = 0x7f1402d5;

    public static int tool_05_item_3_spring = 0x7f1402d6;

    public static int tool_05_item_3_teen = 0x7f1402d7;

    public static int tool_05_item_4_base = 0x7f1402d8;

    public static int tool_05_item_4_evening = 0x7f1402d9;

    public static int tool_05_item_4_holiday = 0x7f1402da;

    public static int tool_05_item_4_nude = 0x7f1402db;

    public static int tool_05_item_4_spring = 0x7f1402dc;

    public static int tool_05_item_4_teen = 0x7f1402dd;

    public static int tool_05_item_5_base = 0x7f1402de;

    public static int tool_05_item_5_evening = 0x7f1402df;

    public static int tool_05_item_5_nude = 0x7f1402e0;

    public static int tool_05_item_5_spring = 0x7f1402e1;

    public static int tool_05_item_5_teen = 0x7f1402e2;

    public static int tool_05_item_6_base = 0x7f1402e3;

    public static int tool_05_item_6_teen = 0x7f1402e4;

    public static int tool_05_item_7_teen = 0x7f1402e5;

    public static int tool_05_item_8_teen = 0x7f1402e6;

    public static int tool_05_item_9_teen = 0x7f1402e7;

    public static int tool_05_name = 0x7f1402e8;

    public static int tool_06_item_1_base = 0x7f1402e9;

    public static int tool_06_item_1_holiday = 0x7f1402ea;

    public static int tool_06_item_2_base = 0x7f1402eb;

    public static int tool_06_item_2_holiday = 0x7f1402ec;

    public static int tool_06_item_3_holiday = 0x7f1402ed;

    public static int tool_06_item_3_teen = 0x7f1402ee;

    public static int tool_06_item_4_holiday = 0x7f1402ef;

    public static int tool_06_item_4_teen = 0x7f1402f0;

    public static int tool_06_item_5_teen = 0x7f1402f1;

    public static int tool_06_item_6_teen = 0x7f1402f2;

    public static int tool_06_item_7_teen = 0x7f1402f3;

    public static int tool_06_item_8_teen = 0x7f1402f4;

    public static int tool_06_item_9_teen = 0x7f1402f5;

    public static int tool_06_name = 0x7f1402f6;

    public static int tool_07_item_1_base = 0x7f1402f7;

    public static int tool_07_item_1_evening = 0x7f1402f8;

    public static int tool_07_item_1_holiday = 0x7f1402f9;

    public static int tool_07_item_1_nude = 0x7f1402fa;

    public static int tool_07_item_1_spring = 0x7f1402fb;

    public static int tool_07_item_1_teen = 0x7f1402fc;

    public static int tool_07_item_2_base = 0x7f1402fd;

    public static int tool_07_item_2_evening = 0x7f1402fe;

    public static int tool_07_item_2_holiday = 0x7f1402ff;

    public static int tool_07_item_2_nude = 0x7f140300;

    public static int tool_07_item_2_spring = 0x7f140301;

    public static int tool_07_item_2_teen = 0x7f140302;

    public static int tool_07_item_3_base = 0x7f140303;

    public static int tool_07_item_3_evening = 0x7f140304;

    public static int tool_07_item_3_holiday = 0x7f140305;

    public static int tool_07_item_3_nude = 0x7f140306;

    public static int tool_07_item_3_spring = 0x7f140307;

    public static int tool_07_item_3_teen = 0x7f140308;

    public static int tool_07_item_4_base = 0x7f140309;

    public static int tool_07_item_4_evening = 0x7f14030a;

    public static int tool_07_item_4_holiday = 0x7f14030b;

    public static int tool_07_item_4_nude = 0x7f14030c;

    public static int tool_07_item_4_spring = 0x7f14030d;

    public static int tool_07_item_4_teen = 0x7f14030e;

    public static int tool_07_item_5_teen = 0x7f14030f;

    public static int tool_07_item_6_teen = 0x7f140310;

    public static int tool_07_name = 0x7f140311;

    public static int tool_08_item_1_base = 0x7f140312;

    public static int tool_08_item_1_evening = 0x7f140313;

    public static int tool_08_item_1_holiday = 0x7f140314;

    public static int tool_08_item_1_nude = 0x7f140315;

    public static int tool_08_item_1_spring = 0x7f140316;

    public static int tool_08_item_1_teen = 0x7f140317;

    public static int tool_08_item_2_base = 0x7f140318;

    public static int tool_08_item_2_evening = 0x7f140319;

    public static int tool_08_item_2_holiday = 0x7f14031a;

    public static int tool_08_item_2_nude = 0x7f14031b;

    public static int tool_08_item_2_spring = 0x7f14031c;

    public static int tool_08_item_2_teen = 0x7f14031d;

    public static int tool_08_item_3_base = 0x7f14031e;

    public static int tool_08_item_3_evening = 0x7f14031f;

    public static int tool_08_item_3_holiday = 0x7f140320;

    public static int tool_08_item_3_nude = 0x7f140321;

    public static int tool_08_item_3_spring = 0x7f140322;

    public static int tool_08_item_3_teen = 0x7f140323;

    public static int tool_08_item_4_base = 0x7f140324;

    public static int tool_08_item_4_evening = 0x7f140325;

    public static int tool_08_item_4_holiday = 0x7f140326;

    public static int tool_08_item_4_nude = 0x7f140327;

    public static int tool_08_item_4_spring = 0x7f140328;

    public static int tool_08_item_4_teen = 0x7f140329;

    public static int tool_08_item_5_evening = 0x7f14032a;

    public static int tool_08_name = 0x7f14032b;

    public static int tool_09_item_1_base = 0x7f14032c;

    public static int tool_09_item_1_evening = 0x7f14032d;

    public static int tool_09_item_1_holiday = 0x7f14032e;

    public static int tool_09_item_1_nude = 0x7f14032f;

    public static int tool_09_item_1_teen = 0x7f140330;

    public static int tool_09_item_2_base = 0x7f140331;

    public static int tool_09_item_2_evening = 0x7f140332;

    public static int tool_09_item_2_holiday = 0x7f140333;

    public static int tool_09_item_2_nude = 0x7f140334;

    public static int tool_09_item_2_teen = 0x7f140335;

    public static int tool_09_item_3_base = 0x7f140336;

    public static int tool_09_item_3_evening = 0x7f140337;

    public static int tool_09_item_3_holiday = 0x7f140338;

    public static int tool_09_item_3_nude = 0x7f140339;

    public static int tool_09_item_3_teen = 0x7f14033a;

    public static int tool_09_item_4_holiday = 0x7f14033b;

    public static int tool_09_item_4_teen = 0x7f14033c;

    public static int tool_09_name = 0x7f14033d;

    public static int tool_10_item_1 = 0x7f14033e;

    public static int tool_10_item_2 = 0x7f14033f;

    public static int tool_10_item_3 = 0x7f140340;

    public static int tool_10_item_4 = 0x7f140341;

    public static int tool_10_item_5 = 0x7f140342;

    public static int tool_10_item_6 = 0x7f140343;

    public static int tool_10_item_7 = 0x7f140344;

    public static int tool_10_name = 0x7f140345;

    public static int try_btn = 0x7f140348;

    public static int try_for_free = 0x7f140349;

    public static int try_new_accessories = 0x7f14034a;

    public static int version = 0x7f14034b;

    public static int week = 0x7f14034c;

    public static int white = 0x7f14034d;

    public static int world_will_see = 0x7f14034e;

    public static int your_application = 0x7f14034f;

    public static int new_collection = 0x7f140350;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogCustom = 0x7f150002;

    public static int ContinueTextButtonStyle = 0x7f150123;

    public static int CornerImage = 0x7f150124;

    public static int FloatTabPrimaryStyle = 0x7f150128;

    public static int FloatTabTitleStyle = 0x7f150129;

    public static int FocusCardSpecialTextStyle = 0x7f15012c;

    public static int MyToolbarStyle = 0x7f150141;

    public static int PrimaryCardTextStyle = 0x7f150150;

    public static int PrimarySecondCardTextStyle = 0x7f150151;

    public static int StartOfferBuyButtonStyle = 0x7f1501a1;

    public static int StartOfferTitleTextStyle = 0x7f1501a2;

    public static int SubTermsTextButtonStyle = 0x7f1501a3;

    public static int Theme_MakeupDesign = 0x7f150238;

    public static int UnFocusCardSpecialTextStyle = 0x7f1502f9;

    private style() {}
  }

  public static final class xml {
    public static int file_provider_paths = 0x7f170001;

    private xml() {}
  }
}

/*
 * Binds the fragment_makeup layout to typed fields. inflate expands the layout into a view tree
 * and passes its root to bind. bind looks up each required child by id in a fixed order and hands
 * them all to the private constructor, which stores them in final fields. The root must be a
 * ConstraintLayout, and the view under makeup_layout is wrapped in its own FaceLayoutBinding
 * instead of being stored directly. Lookups stop at the first absent id, whose resource name is
 * then thrown in a NullPointerException.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlera.makeupdesign.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds one final reference per required view of the layout. Instances come only from bind,
 * because the constructor is private, so every field is non-null once an instance exists.
 */
public final class FragmentMakeupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is
   * typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiBackground;

  @NonNull
  public final FrameLayout aiMiniDialog;

  @NonNull
  public final LinearLayout aiTab;

  @NonNull
  public final ImageView aiTabImage;

  @NonNull
  public final TextView aiTabText;

  @NonNull
  public final ImageView animPremium;

  /**
   * Lottie's animation view; bind only checks that it exists and neither loads nor starts an
   * animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView block;

  /**
   * The fields ending in InternetError and ServerError come in matching sets. Each suffix covers
   * one ConstraintLayout, one ImageView and three TextViews, found under ids that differ only in
   * their ending.
   */
  @NonNull
  public final ConstraintLayout blockScreenInternetError;

  @NonNull
  public final ConstraintLayout blockScreenServerError;

  @NonNull
  public final ImageView blushButton;

  @NonNull
  public final ConstraintLayout blushPanelButtonLayout;

  @NonNull
  public final ImageView blushPanelImage;

  /**
   * Stored without an adapter or layout manager. Nothing here attaches either, so callers must set
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView blushPanelRecycler;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView checkNetworkTvInternetError;

  @NonNull
  public final TextView checkNetworkTvServerError;

  @NonNull
  public final TextView competitionBtn;

  /**
   * Holds a ComposeView so Compose content can sit inside this view-based layout. Nothing here
   * sets its content.
   */
  @NonNull
  public final ComposeView composeMakeupLayout;

  @NonNull
  public final TextView connectionProblemTvInternetError;

  @NonNull
  public final TextView connectionProblemTvServerError;

  @NonNull
  public final TextView loaderCancel;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final TextView loaderText;

  /**
   * makeupAiTabs, aiTab and makeupTab are all LinearLayout. aiTab and makeupTab each come with an
   * ImageView and a TextView that share their prefix.
   */
  @NonNull
  public final LinearLayout makeupAiTabs;

  @NonNull
  public final ImageView makeupBackground;

  @NonNull
  public final TextView makeupBtn;

  /**
   * Unlike the other fields this is not a view but a nested FaceLayoutBinding, built from the view
   * with id makeup_layout. The views of that layout are reached through the nested binding's own
   * fields.
   */
  @NonNull
  public final FaceLayoutBinding makeupLayout;

  @NonNull
  public final LinearLayout makeupTab;

  @NonNull
  public final ImageView makeupTabImage;

  @NonNull
  public final TextView makeupTabText;

  @NonNull
  public final ImageView noConnectionIvInternetError;

  @NonNull
  public final ImageView noConnectionIvServerError;

  @NonNull
  public final ConstraintLayout premiumContainer;

  /**
   * redo and undo are the only ImageButton fields. redo is looked up well before undo in bind, so
   * if both are missing the error names redo.
   */
  @NonNull
  public final ImageButton redo;

  @NonNull
  public final TextView retryButtonInternetError;

  @NonNull
  public final TextView retryButtonServerError;

  /**
   * These four screen_choose_button_ fields are the only AppCompatButton views bound here.
   * competitionBtn and makeupBtn are held as plain TextView references.
   */
  @NonNull
  public final AppCompatButton screenChooseButtonAccessories;

  @NonNull
  public final AppCompatButton screenChooseButtonAi;

  @NonNull
  public final AppCompatButton screenChooseButtonMakeup;

  @NonNull
  public final AppCompatButton screenChooseButtonProject;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only the container view is stored; nothing in this class adds or removes fragments in it.
   */
  @NonNull
  public final FragmentContainerView toolsFragmentContainer;

  @NonNull
  public final LinearLayout topButtonsLayout;

  @NonNull
  public final ImageButton undo;

  @NonNull
  public final ImageView whiteArrow;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into the field
   * of the same name and does no checks of its own, relying on bind having rejected nulls. Many
   * parameters share a type, such as the ImageView and TextView groups, so a swapped argument
   * would still compile but bind the wrong view.
   */
  private FragmentMakeupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiBackground,
      @NonNull FrameLayout aiMiniDialog, @NonNull LinearLayout aiTab,
      @NonNull ImageView aiTabImage, @NonNull TextView aiTabText, @NonNull ImageView animPremium,
      @NonNull LottieAnimationView animationView, @NonNull ImageView block,
      @NonNull ConstraintLayout blockScreenInternetError,
      @NonNull ConstraintLayout blockScreenServerError, @NonNull ImageView blushButton,
      @NonNull ConstraintLayout blushPanelButtonLayout, @NonNull ImageView blushPanelImage,
      @NonNull RecyclerView blushPanelRecycler, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView checkNetworkTvInternetError, @NonNull TextView checkNetworkTvServerError,
      @NonNull TextView competitionBtn, @NonNull ComposeView composeMakeupLayout,
      @NonNull TextView connectionProblemTvInternetError,
      @NonNull TextView connectionProblemTvServerError, @NonNull TextView loaderCancel,
      @NonNull LinearLayout loaderLayout, @NonNull TextView loaderText,
      @NonNull LinearLayout makeupAiTabs, @NonNull ImageView makeupBackground,
      @NonNull TextView makeupBtn, @NonNull FaceLayoutBinding makeupLayout,
      @NonNull LinearLayout makeupTab, @NonNull ImageView makeupTabImage,
      @NonNull TextView makeupTabText, @NonNull ImageView noConnectionIvInternetError,
      @NonNull ImageView noConnectionIvServerError, @NonNull ConstraintLayout premiumContainer,
      @NonNull ImageButton redo, @NonNull TextView retryButtonInternetError,
      @NonNull TextView retryButtonServerError,
      @NonNull AppCompatButton screenChooseButtonAccessories,
      @NonNull AppCompatButton screenChooseButtonAi,
      @NonNull AppCompatButton screenChooseButtonMakeup,
      @NonNull AppCompatButton screenChooseButtonProject, @NonNull FrameLayout shadow,
      @NonNull MaterialToolbar toolbar, @NonNull FragmentContainerView toolsFragmentContainer,
      @NonNull LinearLayout topButtonsLayout, @NonNull ImageButton undo,
      @NonNull ImageView whiteArrow) {
    this.rootView = rootView;
    this.aiBackground = aiBackground;
    this.aiMiniDialog = aiMiniDialog;
    this.aiTab = aiTab;
    this.aiTabImage = aiTabImage;
    this.aiTabText = aiTabText;
    this.animPremium = animPremium;
    this.animationView = animationView;
    this.block = block;
    this.blockScreenInternetError = blockScreenInternetError;
    this.blockScreenServerError = blockScreenServerError;
    this.blushButton = blushButton;
    this.blushPanelButtonLayout = blushPanelButtonLayout;
    this.blushPanelImage = blushPanelImage;
    this.blushPanelRecycler = blushPanelRecycler;
    this.buttonsLayout = buttonsLayout;
    this.checkNetworkTvInternetError = checkNetworkTvInternetError;
    this.checkNetworkTvServerError = checkNetworkTvServerError;
    this.competitionBtn = competitionBtn;
    this.composeMakeupLayout = composeMakeupLayout;
    this.connectionProblemTvInternetError = connectionProblemTvInternetError;
    this.connectionProblemTvServerError = connectionProblemTvServerError;
    this.loaderCancel = loaderCancel;
    this.loaderLayout = loaderLayout;
    this.loaderText = loaderText;
    this.makeupAiTabs = makeupAiTabs;
    this.makeupBackground = makeupBackground;
    this.makeupBtn = makeupBtn;
    this.makeupLayout = makeupLayout;
    this.makeupTab = makeupTab;
    this.makeupTabImage = makeupTabImage;
    this.makeupTabText = makeupTabText;
    this.noConnectionIvInternetError = noConnectionIvInternetError;
    this.noConnectionIvServerError = noConnectionIvServerError;
    this.premiumContainer = premiumContainer;
    this.redo = redo;
    this.retryButtonInternetError = retryButtonInternetError;
    this.retryButtonServerError = retryButtonServerError;
    this.screenChooseButtonAccessories = screenChooseButtonAccessories;
    this.screenChooseButtonAi = screenChooseButtonAi;
    this.screenChooseButtonMakeup = screenChooseButtonMakeup;
    this.screenChooseButtonProject = screenChooseButtonProject;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.toolsFragmentContainer = toolsFragmentContainer;
    this.topButtonsLayout = topButtonsLayout;
    this.undo = undo;
    this.whiteArrow = whiteArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; it still uses
    // parent to build the root's LayoutParams. Attaching through the inflater would make it return
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_makeup, parent, false);
    // parent is dereferenced when attachToParent is true, so a caller must pass a non-null parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMakeupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the error below then names its id.
    int id;
    // The successful return sits inside this labeled block. Code after the block therefore runs
    // only after a break, with id still set to the lookup that failed.
    missingId: {
      // Each step stores its id before the lookup, so the first absent view decides the message.
      // For example, if both ai_background and block were missing, only ai_background would be
      // reported.
      id = R.id.ai_background;
      // findChildViewById searches below rootView and yields null when nothing there has the id.
      // Its generic result is cast to the declared type, so a view of another class throws
      // ClassCastException here rather than producing null.
      ImageView aiBackground = ViewBindings.findChildViewById(rootView, id);
      if (aiBackground == null) {
        break missingId;
      }

      id = R.id.ai_mini_dialog;
      FrameLayout aiMiniDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiMiniDialog == null) {
        break missingId;
      }

      id = R.id.ai_tab;
      LinearLayout aiTab = ViewBindings.findChildViewById(rootView, id);
      if (aiTab == null) {
        break missingId;
      }

      id = R.id.ai_tab_image;
      ImageView aiTabImage = ViewBindings.findChildViewById(rootView, id);
      if (aiTabImage == null) {
        break missingId;
      }

      id = R.id.ai_tab_text;
      TextView aiTabText = ViewBindings.findChildViewById(rootView, id);
      if (aiTabText == null) {
        break missingId;
      }

      id = R.id.anim_premium;
      ImageView animPremium = ViewBindings.findChildViewById(rootView, id);
      if (animPremium == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.block;
      ImageView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.block_screen_internet_error;
      ConstraintLayout blockScreenInternetError = ViewBindings.findChildViewById(rootView, id);
      if (blockScreenInternetError == null) {
        break missingId;
      }

      id = R.id.block_screen_server_error;
      ConstraintLayout blockScreenServerError = ViewBindings.findChildViewById(rootView, id);
      if (blockScreenServerError == null) {
        break missingId;
      }

      id = R.id.blush_button;
      ImageView blushButton = ViewBindings.findChildViewById(rootView, id);
      if (blushButton == null) {
        break missingId;
      }

      id = R.id.blush_panel_button_layout;
      ConstraintLayout blushPanelButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (blushPanelButtonLayout == null) {
        break missingId;
      }

      id = R.id.blush_panel_image;
      ImageView blushPanelImage = ViewBindings.findChildViewById(rootView, id);
      if (blushPanelImage == null) {
        break missingId;
      }

      id = R.id.blush_panel_recycler;
      RecyclerView blushPanelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (blushPanelRecycler == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.check_network_tv_internet_error;
      TextView checkNetworkTvInternetError = ViewBindings.findChildViewById(rootView, id);
      if (checkNetworkTvInternetError == null) {
        break missingId;
      }

      id = R.id.check_network_tv_server_error;
      TextView checkNetworkTvServerError = ViewBindings.findChildViewById(rootView, id);
      if (checkNetworkTvServerError == null) {
        break missingId;
      }

      id = R.id.competition_btn;
      TextView competitionBtn = ViewBindings.findChildViewById(rootView, id);
      if (competitionBtn == null) {
        break missingId;
      }

      id = R.id.compose_makeup_layout;
      ComposeView composeMakeupLayout = ViewBindings.findChildViewById(rootView, id);
      if (composeMakeupLayout == null) {
        break missingId;
      }

      id = R.id.connection_problem_tv_internet_error;
      TextView connectionProblemTvInternetError = ViewBindings.findChildViewById(rootView, id);
      if (connectionProblemTvInternetError == null) {
        break missingId;
      }

      id = R.id.connection_problem_tv_server_error;
      TextView connectionProblemTvServerError = ViewBindings.findChildViewById(rootView, id);
      if (connectionProblemTvServerError == null) {
        break missingId;
      }

      id = R.id.loader_cancel;
      TextView loaderCancel = ViewBindings.findChildViewById(rootView, id);
      if (loaderCancel == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.makeup_ai_tabs;
      LinearLayout makeupAiTabs = ViewBindings.findChildViewById(rootView, id);
      if (makeupAiTabs == null) {
        break missingId;
      }

      id = R.id.makeup_background;
      ImageView makeupBackground = ViewBindings.findChildViewById(rootView, id);
      if (makeupBackground == null) {
        break missingId;
      }

      id = R.id.makeup_btn;
      TextView makeupBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeupBtn == null) {
        break missingId;
      }

      id = R.id.makeup_layout;
      // Looked up as a plain View because the field keeps a FaceLayoutBinding, not this view.
      View makeupLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeupLayout == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups. Any exception from
      // FaceLayoutBinding.bind therefore surfaces before makeup_tab and the later ids are checked.
      FaceLayoutBinding binding_makeupLayout = FaceLayoutBinding.bind(makeupLayout);

      id = R.id.makeup_tab;
      LinearLayout makeupTab = ViewBindings.findChildViewById(rootView, id);
      if (makeupTab == null) {
        break missingId;
      }

      id = R.id.makeup_tab_image;
      ImageView makeupTabImage = ViewBindings.findChildViewById(rootView, id);
      if (makeupTabImage == null) {
        break missingId;
      }

      id = R.id.makeup_tab_text;
      TextView makeupTabText = ViewBindings.findChildViewById(rootView, id);
      if (makeupTabText == null) {
        break missingId;
      }

      id = R.id.no_connection_iv_internet_error;
      ImageView noConnectionIvInternetError = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionIvInternetError == null) {
        break missingId;
      }

      id = R.id.no_connection_iv_server_error;
      ImageView noConnectionIvServerError = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionIvServerError == null) {
        break missingId;
      }

      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageButton redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.retry_button_internet_error;
      TextView retryButtonInternetError = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonInternetError == null) {
        break missingId;
      }

      id = R.id.retry_button_server_error;
      TextView retryButtonServerError = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonServerError == null) {
        break missingId;
      }

      id = R.id.screen_choose_button_accessories;
      AppCompatButton screenChooseButtonAccessories = ViewBindings.findChildViewById(rootView, id);
      if (screenChooseButtonAccessories == null) {
        break missingId;
      }

      id = R.id.screen_choose_button_ai;
      AppCompatButton screenChooseButtonAi = ViewBindings.findChildViewById(rootView, id);
      if (screenChooseButtonAi == null) {
        break missingId;
      }

      id = R.id.screen_choose_button_makeup;
      AppCompatButton screenChooseButtonMakeup = ViewBindings.findChildViewById(rootView, id);
      if (screenChooseButtonMakeup == null) {
        break missingId;
      }

      id = R.id.screen_choose_button_project;
      AppCompatButton screenChooseButtonProject = ViewBindings.findChildViewById(rootView, id);
      if (screenChooseButtonProject == null) {
        break missingId;
      }

      id = R.id.shadow;
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tools_fragment_container;
      FragmentContainerView toolsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_buttons_layout;
      LinearLayout topButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsLayout == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageButton undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.white_arrow;
      ImageView whiteArrow = ViewBindings.findChildViewById(rootView, id);
      if (whiteArrow == null) {
        break missingId;
      }

      // The cast narrows rootView to ConstraintLayout; a root of another class throws
      // ClassCastException only here, after every lookup has succeeded. The arguments must follow
      // the constructor's parameter order exactly.
      return new FragmentMakeupBinding((ConstraintLayout) rootView, aiBackground, aiMiniDialog,
          aiTab, aiTabImage, aiTabText, animPremium, animationView, block,
          blockScreenInternetError, blockScreenServerError, blushButton, blushPanelButtonLayout,
          blushPanelImage, blushPanelRecycler, buttonsLayout, checkNetworkTvInternetError,
          checkNetworkTvServerError, competitionBtn, composeMakeupLayout,
          connectionProblemTvInternetError, connectionProblemTvServerError, loaderCancel,
          loaderLayout, loaderText, makeupAiTabs, makeupBackground, makeupBtn,
          binding_makeupLayout, makeupTab, makeupTabImage, makeupTabText,
          noConnectionIvInternetError, noConnectionIvServerError, premiumContainer, redo,
          retryButtonInternetError, retryButtonServerError, screenChooseButtonAccessories,
          screenChooseButtonAi, screenChooseButtonMakeup, screenChooseButtonProject, shadow,
          toolbar, toolsFragmentContainer, topButtonsLayout, undo, whiteArrow);
    }
    // getResourceName gives the full package:type/entry form. A missing undo view, for example,
    // yields a message ending in id/undo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the event names, parameter keys and values sent to the analytics service, plus logEvent
 * helpers that send them. Each helper gets the BridgeAnalytics instance on every call. It passes
 * either the event name alone or a map holding one or two key/value pairs. Callers pick an event
 * constant, a key constant and one of the value constants that go with it.
 */
package com.dorlera.makeupdesign.utils

import com.ixtenia.bridgeanalytics.BridgeAnalytics
import java.util.HashMap

/**
 * Sent with NAME as the key and one of the GO_TO_SCREEN_ values, as the splash screen does with
 * GO_TO_SCREEN_MAIN_SCREEN.
 */
const val GO_TO_SCREEN = "go_to_screen"
const val GO_TO_SCREEN_AI = "AI"
const val GO_TO_SCREEN_MAKE_UP = "MakeUp"
const val GO_TO_SCREEN_PROJECTS = "Projects"
const val GO_TO_SCREEN_ACCESSORIES = "Accessories"
const val GO_TO_SCREEN_BEST_MAKEUP_LOOK = "Best_makeup_look"
const val GO_TO_SCREEN_SETTINGS = "Settings"
const val GO_TO_SCREEN_MAIN_SCREEN = "Main_Screen"
const val GO_TO_SCREEN_COMPETITION = "Competition"
const val NAME = "Name"

const val JOIN_COMPETITION = "Join_competition"
const val SUBMIT = "Submit"
const val CONTEST = "contest"

const val CHANGE_TOOLS = "change_tools"
const val TYPE = "type"

const val LIKE_MAKEUP = "Like_makeup"
const val FILLING = "Filling"

const val BLOCKED_THEME = "blocked_theme"

/**
 * The string values are what gets recorded, so changing one changes the recorded data, while
 * renaming a constant does not. This event name alone contains spaces.
 */
const val SHOW_RATE_US_FROM = "Show Rate US"
const val RATE_US_KEY = "reason"
const val RATE_US_VALUE_5_PROJECT = "create_5projects"
const val RATE_US_VALUE_TIME = "time"

const val MAKE_3D_EFFECTS = "Make_3D_effects"
const val REMOVE_MAKEUP = "Remove_makeup"
const val NEW_PROJECT_KEY = "New_project"
const val CREATE_FACE = "Create_your_own"
const val NEW_SELECT_FACE = "Select_face"

const val KEY_OFFER_PLACE = "offer_place"
const val KEY_SOURCE = "source"
const val PLACE_STATISTICS = "statistics"
const val PLACE_KEY = "place"
const val PLACE_PREMIUM = "premium"
const val PLACE_SETTINGS = "ads_settings"
const val PLACE_THIRD_CARD = "third_card"
const val PLACE_CROSS = "banner"
const val VALUE_INNER_OFFER = "inner_Offer"
const val VALUE_START_OFFER = "start_Offer"
const val VALUE_OFFER = "offer"
/**
 * Purchase, restore and offer events use dotted names, unlike the underscore style of most events
 * above.
 */
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
const val EVENT_CALLING_PURCHASE = "IAP.buy"
const val EVENT_SHOW_OFFER = "offer.show"
const val EVENT_CLOSE_OFFER = "offer.close"
const val EVENT_RESTORE_SUCCESS = "IAP.restore.success"
const val EVENT_RESTORE_ERROR = "IAP.restore.error"

const val EVENT_REMOVE_BY_CLICK_CROSS_ADS = "ads.remove.cross"

const val EVENT_SHOW_ADS = "ads_show"
const val EVENT_CLOSE_ADS = "ads_close"

// Info bundle mapped with keys and values
const val CHOOSE_BRUSH = "choose_brush"
/**
 * Values paired with CHOOSE_BRUSH, one per tool.
 */
const val CHOOSE_BRUSH_FOUNDATION = "Foundation"
const val CHOOSE_BRUSH_POWDER = "Powder"
const val CHOOSE_BRUSH_BLUSH = "Blush"
const val CHOOSE_BRUSH_BRONZER = "Bronzer"
const val CHOOSE_BRUSH_HIGHLIGHTER = "Highlighter"
const val CHOOSE_BRUSH_EYESHADOW = "Eyeshadow"
const val CHOOSE_BRUSH_EYELINER = "Eyeliner"
const val CHOOSE_BRUSH_LIP_LINER = "Lip_liner"
const val CHOOSE_BRUSH_LIPSTICK = "Lipstick"
const val CHOOSE_BRUSH_HAIR_DYE = "Hair_dye"
const val CHOOSE_BRUSH_LASHES = "Lashes"
const val CHOOSE_BRUSH_CONTOURING = "Contouring"
const val CHOOSE_BRUSH_GLITTER = "Glitter"
const val CHOOSE_BRUSH_MULTI_BRUSH = "Multi_brush"
const val CHOOSE_BRUSH_CONCEALER = "Concealer"
const val CHOOSE_BRUSH_EYE_PENCIL = "Eye_pencil"
const val CHOOSE_BRUSH_BROW_PENCIL = "Brow_pencil"
const val CHOOSE_BRUSH_COTTON_SWABS = "Cotton_Swabs"
const val CHOOSE_BRUSH_COLOR_LENSES = "Color_lenses"


const val CHOOSE_ACCESSORIES = "choose_accessories"
const val CHOOSE_ACCESSORIES_TYPE = "acces"

const val PLACE_VALUE_SETTINGS = "settings"
const val PLACE_VALUE_FACE_CONSTRUCTOR = "face_constructor"
const val PLACE_VALUE_LOCK_FUNCTIONAL = "accessories"
const val PLACE_VALUE_LOCK_PROJECTS = "lock_projects"
const val PLACE_VALUE_COMPETITION_BUTTON = "competition_button"


const val PLACE_VALUE_START = "start"
const val PLACE_VALUE_LOCKED_FACE = "locked_face"
const val PLACE_VALUE_SUBMIT_WORK = "submit_work"
const val PLACE_VALUE_LOCKED_COLLECTION = "locked_collection"

/**
 * Not the same string as MAKE_3D_EFFECTS, which has an underscore between 3D and effects.
 */
const val PLACE_VALUE_MAKE_3D_EFFECTS = "Make_3Deffects"

const val CHOOSE_COLLECTION = "choose_collection"
const val CHOOSE_COLLECTION_SPRING = "spring"
const val CHOOSE_COLLECTION_PARTY = "party"
const val CHOOSE_COLLECTION_BASE = "base"
const val CHOOSE_COLLECTION_EVENING = "evening"
const val CHOOSE_COLLECTION_HOLIDAY = "holiday_collection"
const val CHOOSE_COLLECTION_NUDE = "nude"

const val COUNT = "Count"
const val ANALYTIC_BUNDLE = "analytic"

fun logEvent(event: String) {
    BridgeAnalytics.getInstance().logEvent(event)
}

fun logEvent(event: String, key: String, value: String) {
    // A fresh map is built per call, so parameters never carry over between events.
    val params: MutableMap<String, String> = HashMap()
    params[key] = value
    BridgeAnalytics.getInstance().logEvent(event, params)
}

fun logEvent(event: String, key1: String, value1: String, key2: String, value2: String) {
    val params: MutableMap<String, String> = HashMap()
    // If key1 equals key2, value2 overwrites value1 and only one pair is sent.
    params[key1] = value1
    params[key2] = value2
    BridgeAnalytics.getInstance().logEvent(event, params)
}

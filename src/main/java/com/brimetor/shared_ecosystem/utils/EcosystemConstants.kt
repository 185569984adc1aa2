/*
 * Shared string constants: subscription and trial keys, in-app product identifiers, subscription
 * identifiers and event names.
 */
package com.brimetor.shared_ecosystem.utils

const val KEY_SUBSCRIPTION = "subs"
const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"

/**
 * Five numbered product identifiers whose values repeat the constant names in lowercase without
 * underscores.
 */
const val INAPP_1 = "inapp1"
const val INAPP_2 = "inapp2"
const val INAPP_3 = "inapp3"
const val INAPP_4 = "inapp4"
const val INAPP_5 = "inapp5"

const val MONTHS_12_SUBSCTIPTION = "12mosub"
const val MONTH_3_SUBSCTIPTION = "3m"
const val MONTH_1_SUBSCTIPTION = "1monthtrial"

/**
 * Event names mix underscore and dot-separated forms, so compare them exactly as written.
 */
const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_PREMIUM = "premium"
const val EVENT_ADS_CROSS = "ads.cross"
const val EVENT_CONTEST = "competition.banner"
const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
const val EVENT_PRESENT_OFFER = "present_offer"

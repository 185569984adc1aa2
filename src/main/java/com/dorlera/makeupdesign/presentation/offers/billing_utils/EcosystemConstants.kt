/*
 * Product ids compared against store request ids, plus legal page links and string keys for the
 * offer flow.
 */
package com.dorlera.makeupdesign.presentation.offers.billing_utils

const val WEEK_SUBSCRIPTION = "1wsub"
const val MONTH_3_SUBSCRIPTION_TRIAL = "3monthsub"
const val MONTH_1_SUBSCRIPTION_TRIAL = "1monthsub"


const val PRIVACY_URL = "https://app-studio.example/privacy"
const val TOS_URL = "https://app-studio.example/tos"

const val START_OFFER = "start_offer"



const val EVENT_PREMIUM="premium"

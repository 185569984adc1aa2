/*
 * Holds a subscription's id, its optional price text and its trial flag.
 */
package com.example.makeupdesign.presentation.offers.billing_utils

data class SubscriptionProduct(
    val id: String,
    val price: String?,
    val isTrialAvailable: Boolean,
)

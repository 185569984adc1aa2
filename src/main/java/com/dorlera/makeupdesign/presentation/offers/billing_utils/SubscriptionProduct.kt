/*
 * Holds a product id, its display price (which may be null) and its trial flag.
 */
package com.dorlera.makeupdesign.presentation.offers.billing_utils

data class SubscriptionProduct(
    val id: String,
    val price: String?,
    val isTrialAvailable: Boolean,
)

/*
 * Maps a store product to a SubscriptionProduct. A null receiver or a non-subscription type gives
 * null; otherwise a price is picked from the product's plans.
 */
package com.dorlera.makeupdesign.presentation.offers.billing_utils

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType

fun BridgeStoreProduct?.toSubscriptionProduct(): SubscriptionProduct? {
    if (this == null) return null
    val subscriptionProduct = type as? BridgeStoreProductType.Sub ?: return null
    // More than one plan sets the trial flag: two plans give true, one plan gives false.
    val isTrialPresented = subscriptionProduct.plans.size > 1
    val priceFormatted =
        if (isTrialPresented.not()) {
            subscriptionProduct.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price
        } else {
            // With several plans, the two trial ids take the price from the second plan's first
            // pricing phase, and other ids take it from the first plan's. Any missing entry gives
            // a null price.
            if (request.id == MONTH_3_SUBSCRIPTION_TRIAL || request.id == MONTH_1_SUBSCRIPTION_TRIAL) {
                if (isTrialPresented) {
                    subscriptionProduct.plans?.getOrNull(1)?.pricingPhases?.getOrNull(0)?.price
                } else {
                    subscriptionProduct.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price
                }
            } else {
                subscriptionProduct.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price
            }
        }

    return SubscriptionProduct(
        id = this.request.id,
        price = priceFormatted,
        isTrialAvailable = isTrialPresented
    )
}

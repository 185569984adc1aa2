/*
 * Converts a possibly null store product into a SubscriptionProduct that holds its request id, a
 * price and a trial flag. It returns null unless the product type is a subscription. The price
 * comes from the first pricing phase of one plan, which is chosen by the number of plans and the
 * request id.
 */
package com.example.makeupdesign.presentation.offers.billing_utils

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType

fun BridgeStoreProduct?.toSubscriptionProduct(): SubscriptionProduct? {

    if (this == null) {
        return null
    }
    val type = this.type

    val subscription = type as? BridgeStoreProductType.Sub
    if (subscription == null) {
        return null
    }

    // More than one plan counts as a trial offer: two plans give true and one plan gives false.
    val isTrialAvailable = subscription.plans.size > 1
    val price: String? = if (!isTrialAvailable) {
        subscription.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price
    } else {
        // With several plans, "1month" and "3months" take the second plan's price, and other ids
        // take the first plan's price.
        when (this.request.id) {
            "1month" -> {
                if (!isTrialAvailable) {

                    subscription.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price

                } else {

                    subscription.plans?.getOrNull(1)?.pricingPhases?.getOrNull(0)?.price

                }
            }

            "3months" -> {
                if (isTrialAvailable) {
                    subscription.plans?.getOrNull(1)?.pricingPhases?.getOrNull(0)?.price
                } else {
                    subscription.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price

                }
            }

            else -> {
                subscription.plans?.getOrNull(0)?.pricingPhases?.getOrNull(0)?.price
            }
        }
    }

    return SubscriptionProduct(
        id = this.request.id,
        price = price, isTrialAvailable = isTrialAvailable
    )
}

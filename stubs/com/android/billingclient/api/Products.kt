// Stand-in for Google Play Billing Library 7.1.1's data classes (ProductDetails, Purchase, SkuDetails), holding the
// values the stand-in BillingClient (BillingClient.kt) reports; only the members the app and bridgestore read.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerTags: List<String>,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long, val billingPeriod: String)
}

/**
 * Here a Purchase is built directly from its fields and has a copy() that the stub uses, while the
 * library builds a Purchase from the purchase JSON and its signature.
 */
data class Purchase internal constructor(
    val orderId: String?,
    val products: List<String>,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String,
    val quantity: Int,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetails internal constructor(
    val originalJson: String,
    val price: String,
    val originalPrice: String,
    val priceCurrencyCode: String,
    val priceAmountMicros: Long,
)

/*
 * Describes a resolved product: either a subscription with its plans and pricing phases, or the
 * OTP case, which carries no data.
 */
package com.ixtenia.bridgestore.domain.products

sealed class BridgeStoreProductType {
    data class Sub(
        val plans: List<Plan>,
        val isBought: Boolean = false,
        val isTrialActive: Boolean = false
    ): BridgeStoreProductType(){
        data class Plan(
            val id: String,
            val offerId: String?,
            val offerTags: List<String>,
            val offerToken: String,
            val pricingPhases: List<PricingPhase>
        )
        data class PricingPhase(
            val price: String,
            val priceDigits: Double,
            val period: String,
        )
    }
    object OTP: BridgeStoreProductType()
}

/*
 * Maps Play Billing product details into the store's product types and turns a store product back
 * into purchase-flow parameters. A subscription request turns each subscription offer into a plan
 * with its pricing phases, and a missing offer list gives a Sub with no plans; an InApp request
 * ignores the details. A Sub with no plans, like a one-time product, gets no offer token in the
 * purchase parameters.
 */
package com.ixtenia.bridgestore.utils.extensions

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType

/**
 * A subscription keeps every offer Play lists as a plan (a base plan has no offerId); a one-time product is OTP.
 */
internal fun BridgeStoreProductRequestType.toBridgeStoreProductType(details: ProductDetails): BridgeStoreProductType =
    when (this) {
        is BridgeStoreProductRequestType.InApp -> BridgeStoreProductType.OTP
        is BridgeStoreProductRequestType.Sub -> BridgeStoreProductType.Sub(
            plans = details.subscriptionOfferDetails.orEmpty().map { offer ->
                BridgeStoreProductType.Sub.Plan(
                    id = offer.basePlanId,
                    offerId = offer.offerId,
                    offerTags = offer.offerTags,
                    offerToken = offer.offerToken,
                    pricingPhases = offer.pricingPhases.pricingPhaseList.map {
                        // Play reports prices in micros, so dividing by one million gives currency
                        // units: 4,990,000 becomes 4.99.
                        BridgeStoreProductType.Sub.PricingPhase(
                            price = it.formattedPrice,
                            priceDigits = it.priceAmountMicros / 1_000_000.0,
                            period = it.billingPeriod,
                        )
                    }
                )
            }
        )
    }

/**
 * A subscription is bought with its first listed plan (its trial offer, when Play offers one).
 */
internal fun BridgeStoreProduct.asProductDetailsParams(): BillingFlowParams.ProductDetailsParams =
    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).apply {
        (type as? BridgeStoreProductType.Sub)?.plans?.firstOrNull()?.let { setOfferToken(it.offerToken) }
    }.build()

/**
 * All mapping of a Play purchase is done by BridgeStoreProductPurchase.from.
 */
internal fun Purchase.asBridgeStoreProductPurchase(): BridgeStoreProductPurchase = BridgeStoreProductPurchase.from(this)

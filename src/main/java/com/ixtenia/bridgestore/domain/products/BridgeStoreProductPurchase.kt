/*
 * Copies the fields of a billing-library Purchase into a plain data class, keeping the purchase
 * state as a string.
 */
package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.Purchase

data class BridgeStoreProductPurchase(
    val productIds: List<String>,
    val purchaseState: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val quantity: Int,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
){
    companion object {
        internal fun from(purchase: Purchase): BridgeStoreProductPurchase{
            return BridgeStoreProductPurchase(
                productIds = purchase.products,
                purchaseState = purchase.purchaseState.toString(),
                purchaseTime = purchase.purchaseTime,
                purchaseToken = purchase.purchaseToken,
                quantity = purchase.quantity,
                isAcknowledged = purchase.isAcknowledged,
                isAutoRenewing = purchase.isAutoRenewing,
            )
        }
        /**
         * These are the string forms of the billing library's purchased and pending states.
         */
        const val PURCHASE_STATE_PURCHASED = "1"
        const val PURCHASE_STATE_PENDING = "2"
    }
}

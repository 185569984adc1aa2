/*
 * Events the store client emits through storeEvents. Only the two payment results carry data:
 * PaymentSuccess holds the purchased items and PaymentError holds a message. Every other event is
 * a stateless singleton.
 */
package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase

sealed interface BridgeStoreEvent {
    object WaitingForConnection : BridgeStoreEvent
    object ReceivedProducts : BridgeStoreEvent
    object InBillingFlow : BridgeStoreEvent
    object PaymentPending : BridgeStoreEvent
    data class PaymentSuccess(val purchases: List<BridgeStoreProductPurchase>) : BridgeStoreEvent
    data class PaymentError(val message: String) : BridgeStoreEvent
    object PaymentCancel : BridgeStoreEvent
    object ProductsRequestError : BridgeStoreEvent
    object RequestingProducts : BridgeStoreEvent
    object ProductsAvailable : BridgeStoreEvent
    object ProductsStatusesUpdated : BridgeStoreEvent
}

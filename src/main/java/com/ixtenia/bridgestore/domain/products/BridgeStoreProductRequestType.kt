/*
 * A sealed choice between querying a product as a subscription or as an in-app item.
 */
package com.ixtenia.bridgestore.domain.products

sealed interface BridgeStoreProductRequestType {
    object Sub: BridgeStoreProductRequestType
    object InApp: BridgeStoreProductRequestType
}

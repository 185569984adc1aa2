/*
 * Describes one product to look up by id and request type, and turns it into an entry for a
 * billing-library product details query.
 */
package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

data class BridgeStoreProductRequest(
    val id: String,
    val type: BridgeStoreProductRequestType,
){
    fun parseToGoogleProductRequest():  QueryProductDetailsParams.Product {
       return QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(id)
            .setProductType(
                when (type) {
                    is BridgeStoreProductRequestType.InApp -> {
                        BillingClient.ProductType.INAPP
                    }
                    is BridgeStoreProductRequestType.Sub -> {
                        BillingClient.ProductType.SUBS
                    }
                }
            )
            .build()
    }
}

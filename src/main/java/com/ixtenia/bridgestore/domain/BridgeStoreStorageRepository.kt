/*
 * Local cache for store data: products can be read once or observed as a Flow, and products and
 * purchase data are written through the suspend renew calls.
 */
package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import kotlinx.coroutines.flow.Flow

interface BridgeStoreStorageRepository {
    suspend fun getCachedAvailableProducts(): List<BridgeStoreProduct>
    fun getCachedAvailableProductsAsFlow(): Flow<List<BridgeStoreProduct>>
    suspend fun renewAvailableProducts(products: List<BridgeStoreProduct>)
    suspend fun renewPurchaseData(data: List<BridgeStoreProductPurchase>)
}

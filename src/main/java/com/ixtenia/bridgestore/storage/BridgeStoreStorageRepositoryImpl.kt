/*
 * Keeps a local cache of store products and their purchase state in two tables, read and written
 * through two DAOs. The flow method joins both tables and sets each subscription's bought flag
 * from the purchase row with the same id. Rows that fail to map are dropped, both in the flow and
 * in the one-shot read. Each renew method clears its table before writing, so the new list fully
 * replaces the old one.
 */
package com.ixtenia.bridgestore.storage

import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.storage.daos.BridgeStoreProductDao
import com.ixtenia.bridgestore.storage.daos.BridgeStorePurchaseDataDao
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

internal class BridgeStoreStorageRepositoryImpl(
    private val productDao: BridgeStoreProductDao,
    private val purchaseDataDao: BridgeStorePurchaseDataDao,
) : BridgeStoreStorageRepository {

    override fun getCachedAvailableProductsAsFlow(): Flow<List<BridgeStoreProduct>> {
        // combineTransform waits until both DAO flows have emitted once, then emits a fresh list
        // each time either table changes.
        return combineTransform(productDao.getAllAsFlow(), purchaseDataDao.getAllAsFlow()) { products, purchases ->
            emit(
                products.mapNotNull { product ->
                    val bridgeStoreProduct = product.toBridgeStoreProductOrNull()
                    // An entity whose JSON or type tag fails to parse maps to null, and mapNotNull
                    // drops it.
                    if (bridgeStoreProduct == null) {
                        null
                    } else {
                        // This checks the stored tag string; the cast is sound because
                        // toBridgeStoreProduct builds a Sub only for "sub".
                        if (product.type == "sub") {
                            val type = bridgeStoreProduct.type as BridgeStoreProductType.Sub
                            // With purchases [("a", true)], sub product "a" gets true and sub
                            // product "b" gets false because it has no row; if several rows share
                            // an id, the first one wins.
                            val isAlreadyBought = purchases.find { it.id == product.id }?.isBought ?: false
                            bridgeStoreProduct.copy(type = type.copy(isBought = isAlreadyBought))
                        } else {
                            bridgeStoreProduct
                        }
                    }
                }
            )
        }
    }

    override suspend fun getCachedAvailableProducts(): List<BridgeStoreProduct> {
        // Unlike the flow, this read does not consult purchase rows, so isBought is whatever was
        // serialized into subData.
        return productDao.getAll().mapNotNull { it.toBridgeStoreProductOrNull() }
    }

    override suspend fun renewAvailableProducts(products: List<BridgeStoreProduct>) {
        // Clearing first removes products missing from the new list; each product is then written
        // as one row keyed by request.id.
        productDao.clear()
        productDao.upsertAll(products.map { it.toBridgeStoreProductEntity() })
    }

    override suspend fun renewPurchaseData(data: List<BridgeStoreProductPurchase>) {
        // Replaces all rows, so products absent from data become not bought; one purchase with
        // several ids yields one row per id; a pending purchase is not bought yet.
        purchaseDataDao.clear()
        data.forEach { purchase ->
            purchase.productIds.forEach { productId ->
                purchaseDataDao.save(
                    BridgeStorePurchaseDataEntity(
                        id = productId,
                        isBought = purchase.purchaseState == BridgeStoreProductPurchase.PURCHASE_STATE_PURCHASED
                    )
                )
            }
        }
    }
}

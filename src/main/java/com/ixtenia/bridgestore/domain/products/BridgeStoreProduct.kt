/*
 * Pairs billing-library product details with the request that produced them and a type derived
 * from both. The constructor is internal, so code outside the module can only get instances from
 * this library, such as through the from factory.
 */
package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.ProductDetails
import com.ixtenia.bridgestore.utils.extensions.toBridgeStoreProductType

data class BridgeStoreProduct internal constructor(
    internal val productDetails: ProductDetails,
    val request: BridgeStoreProductRequest,
    val type: BridgeStoreProductType
){
    companion object {
        internal fun from(productRequests: List<BridgeStoreProductRequest>, productDetails: ProductDetails): BridgeStoreProduct {
            // Matches by product id; details whose id is absent from the requests throw
            // IllegalArgumentException instead of producing a product.
            val request = productRequests.find { it.id == productDetails.productId } ?: with("указан неверный id продукта - ${productDetails.productId}"){
                throw IllegalArgumentException(this)
            }
            // The product type depends on both the requested type and the returned details.
            val type = request.type.toBridgeStoreProductType(productDetails)

            return BridgeStoreProduct(
                productDetails = productDetails,
                request = request,
                type = type,
            )
        }
    }
    fun getDiscount(bridgeStoreProduct: BridgeStoreProduct): Int {
        TODO()
    }
}

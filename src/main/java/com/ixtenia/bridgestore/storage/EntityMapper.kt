/*
 * Converts between domain products and database entities by storing details, request and
 * subscription data as JSON strings from one shared Gson instance. The type is stored as the tag
 * "sub" or "inapp", and reading rebuilds the type from that tag.
 */
package com.ixtenia.bridgestore.storage

import com.android.billingclient.api.ProductDetails
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity
import com.ixtenia.bridgestore.utils.GsonProvider

internal fun BridgeStoreProductEntity.toBridgeStoreProductOrNull(): BridgeStoreProduct? {
    // Any exception, whether from an unknown tag below or a Gson parse error, yields null instead
    // of propagating.
    return kotlin.runCatching { toBridgeStoreProduct() }.getOrNull()
}

internal fun BridgeStoreProductEntity.toBridgeStoreProduct(): BridgeStoreProduct {
    val gson = GsonProvider.instance
    val type = if (type == "sub") {
        gson.fromJson(subData, BridgeStoreProductType.Sub::class.java)
    } else if (type == "inapp") {
        BridgeStoreProductType.OTP
    } else throw IllegalArgumentException("ошибка в получении продуктов на этапе кэширования")
    val productDetails = gson.fromJson(productDetails, ProductDetails::class.java)
    val request = gson.fromJson(request, BridgeStoreProductRequest::class.java)
    return BridgeStoreProduct(
        productDetails = productDetails,
        request = request,
        type = type
    )
}

/**
 * A Sub is serialized whole into subData, including its isBought value; OTP gets an empty subData,
 * and otpData is always empty.
 */
internal fun BridgeStoreProduct.toBridgeStoreProductEntity() = BridgeStoreProductEntity(
    id = request.id,
    productDetails = GsonProvider.instance.toJson(productDetails),
    request = GsonProvider.instance.toJson(request),
    type = when(type) {
        is BridgeStoreProductType.OTP -> "inapp"
        is BridgeStoreProductType.Sub -> "sub"
    },
    subData = when(type) {
        is BridgeStoreProductType.OTP -> ""
        is BridgeStoreProductType.Sub -> GsonProvider.instance.toJson(type)
    },
    otpData = "",
)

/*
 * Parsed store configuration. Gson fills analyticsIntegrations from the JSON key
 * analytics_integration, which also gates the analytics logger.
 */
package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.google.gson.annotations.SerializedName

internal data class Config(
    val platform: BridgeStorePlatform,
    val products: List<BridgeStoreProductRequest>,
    @SerializedName(value = "analytics_integration") val analyticsIntegrations: Boolean
)

/*
 * Builds a Gson whose adapters map the platform and product request type strings listed in
 * ConfigConstants to their domain objects. An unknown string throws IllegalArgumentException, so
 * bad input fails while parsing instead of leaving a null field.
 */
package com.ixtenia.bridgestore.utils

import com.ixtenia.bridgestore.domain.BridgeStorePlatform
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal object GsonProvider {
    /**
     * Built once on first access and then shared, while create() still returns a fresh instance on
     * each call.
     */
    val instance: Gson by lazy { create() }

    fun create(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(BridgeStorePlatform::class.java, PlatformTypeAdapter())
            .registerTypeAdapter(
                BridgeStoreProductRequestType::class.java,
                ProductRequestTypeAdapter()
            )
            .create()
    }

    private class PlatformTypeAdapter : TypeAdapter<BridgeStorePlatform>() {
        override fun write(out: JsonWriter?, value: BridgeStorePlatform?) = Unit

        override fun read(reader: JsonReader?): BridgeStorePlatform {
            // A null reader reads as an empty string, which falls to the error branch.
            val rawValue = reader?.nextString() ?: ""

            return when(rawValue) {
                ConfigConstants.GOOGLE_PLATFORM -> BridgeStorePlatform.Google
                else -> throw IllegalArgumentException("Ошибка в парсинге платформы в конфиге")
            }
        }
    }

    private class ProductRequestTypeAdapter : TypeAdapter<BridgeStoreProductRequestType>() {
        override fun write(out: JsonWriter?, value: BridgeStoreProductRequestType?) {
            // Sub writes sub and InApp writes inapp. Null or any other value writes nothing, so
            // read() can parse back only these two.
            if (value == BridgeStoreProductRequestType.InApp) out?.value(ConfigConstants.IN_APP)
            else if (value == BridgeStoreProductRequestType.Sub) out?.value(ConfigConstants.SUB)
        }

        override fun read(reader: JsonReader?): BridgeStoreProductRequestType {
            return when (reader?.nextString()) {
                ConfigConstants.IN_APP -> BridgeStoreProductRequestType.InApp
                ConfigConstants.SUB -> BridgeStoreProductRequestType.Sub
                else -> throw IllegalArgumentException("Ошибка в парсе типа продукта в конфиге")
            }
        }
    }
}

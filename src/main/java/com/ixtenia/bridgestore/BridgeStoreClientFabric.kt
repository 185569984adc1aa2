/*
 * Builds the store client for the configured platform from the config products, a network manager,
 * a storage repository and a logger. Google is the only branch, and BridgeStore's provider must
 * already be set.
 */
package com.ixtenia.bridgestore

import android.content.Context
import com.ixtenia.bridgestore.domain.BridgeStorePlatform
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.platform_impls.GoogleClientImpl
import com.ixtenia.bridgestore.utils.NetworkManager

internal class BridgeStoreClientFabric(
    private val context: Context,
    private val config: Config
) {
    fun create(): BridgeStoreClient {

        // getLoggerApi can throw IllegalArgumentException, which ends creation before any client
        // exists.
        val logger = BridgeStore.dependencyProvider.getLoggerApi()
        return when(config.platform){
            is BridgeStorePlatform.Google -> {
                GoogleClientImpl(
                    context,
                    config.products,
                    NetworkManager(context),
                    BridgeStore.dependencyProvider.getStorageRepository(),
                    logger
                )
            }
        }
    }
}

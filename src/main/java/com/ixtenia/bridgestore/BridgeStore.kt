/*
 * Process-wide entry point. init parses the config, then builds the dependency provider and the
 * store client. getInstance returns that client or throws the stored error. The object also holds
 * the IAP source and place values that the app sets.
 */
package com.ixtenia.bridgestore

import android.content.Context
import android.util.Log
import com.ixtenia.bridgestore.di.DependencyProvider
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.domain.IapParam
import com.ixtenia.bridgestore.utils.json_reader.ConfigParser

object BridgeStore {

    private const val TAG = "BridgeStore 1.4.0"

    // Di
    private var provider: DependencyProvider? = null
    /**
     * Valid only after a successful init; before that, or after a failed parse, the !! throws.
     */
    internal val dependencyProvider get() = provider!!
    // result
    private var client: BridgeStoreClient? = null
    private var exception: Exception = IllegalStateException("Магазин находится в стадии инициализации")
    /**
     * Before init this throws the initialization IllegalStateException; after a failed parse it
     * throws the parser's error instead.
     */
    fun getInstance() = client ?: throw exception

    // IAP иниализация
    internal var iapSource: IapParam = IapParam("")
    internal var iapPlace: IapParam = IapParam("")


    // инициализация
    fun init(appContext: Context) {
        Log.d(TAG, "старт инициализации")
        val parsingResult = ConfigParser.parse(appContext)
        // если пришел конфиг, продолжаем инициализацию
        if (parsingResult.second == null && parsingResult.first != null) {
            val config = parsingResult.first!!
            provider = DependencyProvider(appContext, config)
            Log.d(TAG, "конфиг получен: ${parsingResult.first}")
            // Must run after the provider is assigned, because the factory reads
            // BridgeStore.dependencyProvider.
            client = BridgeStoreClientFabric(appContext, config).create()
            Log.d(TAG, "инициализация магазина успешно завершена")
        } else {
            exception = parsingResult.second!!
            Log.d(TAG, "ошибка при парсинге конфигов, магазин не будет инициализирован")
        }
    }

    fun setIapSource(source: String?, shouldResetAfterBuy: Boolean = true) {
        // A null source is stored as an empty name.
        iapSource = iapSource.copy(source ?: "", shouldResetAfterBuy)
    }

    fun setIapPlace(place: String?, shouldResetAfterBuy: Boolean = true) {
        iapPlace = iapSource.copy(place ?: "", shouldResetAfterBuy)
    }
}

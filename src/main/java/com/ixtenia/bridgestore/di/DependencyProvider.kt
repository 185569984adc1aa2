/*
 * Holds the services built from one Config: a Room database opened on construction, repositories
 * over its DAOs, and a logger chosen by the analytics setting.
 */
package com.ixtenia.bridgestore.di

import android.content.Context
import androidx.room.Room
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgeanalytics.domain.BridgeAnalyticsStatus
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.integrations.BridgeAnalyticsLogger
import com.ixtenia.bridgestore.storage.BridgeStoreDatabase
import com.ixtenia.bridgestore.storage.BridgeStoreStorageRepositoryImpl
import com.ixtenia.bridgestore.utils.logger.LoggerApi
import com.ixtenia.bridgestore.utils.logger.LoggerImpl

internal class DependencyProvider(
    context: Context,
    private val config: Config
) {
    /**
     * With destructive fallback, a schema version change that has no migration drops and recreates
     * the tables, so cached products and purchase data are lost.
     */
    private val database: BridgeStoreDatabase = Room.databaseBuilder(
        context,
        BridgeStoreDatabase::class.java,
        "bridgestore_storage"
    )
        .fallbackToDestructiveMigration()
        .build()

    fun getStorageRepository(): BridgeStoreStorageRepository {
        // Each call returns a new repository, but all of them share this provider's database.
        return BridgeStoreStorageRepositoryImpl(
            database.bridgeStoreProductDao(),
            database.bridgeStorePurchaseDataDao()
        )
    }

    fun getLoggerApi(): LoggerApi {
        val logger = LoggerImpl()
        // Fails fast when integration is on but analytics reports Failed. Otherwise an enabled
        // integration wraps the base logger, and a disabled one returns it unchanged.
        if (config.analyticsIntegrations && BridgeAnalytics.status.value == BridgeAnalyticsStatus.Failed){
            throw IllegalArgumentException("Кажется в конфиге установлен параметр analytics_integration = true, но модуль аналитики не был успешно проинициализирован")
        }
        if (config.analyticsIntegrations) {
            return BridgeAnalyticsLogger(logger, BridgeAnalytics.getInstance())
        }
        return logger

    }
}

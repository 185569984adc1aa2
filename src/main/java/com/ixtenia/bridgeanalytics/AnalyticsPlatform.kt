/*
 * Sets the contract each analytics backend fulfils: suspending event sending with string
 * parameters, optional user properties, and a builder that creates the backend.
 */
package com.ixtenia.bridgeanalytics

/**
 * One analytics service that MultiplatformLogSender sends to; each is made by its AnalyticsBuilder from a config entry.
 */
interface AnalyticsPlatform {
    suspend fun sendLog(event: String, params: Map<String, String>)

    /** Platforms without user profiles keep this no-op. */
    suspend fun setUserProperties(properties: Map<String, String>) {}

    abstract class AnalyticsBuilder {
        abstract fun build(): AnalyticsPlatform
    }
}

/*
 * Wraps a LoggerApi so that messages pass straight through, while events go to
 * BridgeAnalyticsClient with purchase context read from BridgeStore at send time.
 */
package com.ixtenia.bridgestore.integrations

import com.ixtenia.bridgeanalytics.BridgeAnalyticsClient
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.utils.logger.LoggerApi

/**
 * Messages go to [logger]; events go to BridgeAnalytics with the offer's source and place (BridgeStore.setIapSource and
 * setIapPlace), when they are set.
 */
internal class BridgeAnalyticsLogger(
    private val logger: LoggerApi,
    private val client: BridgeAnalyticsClient,
) : LoggerApi {
    override fun logMessage(tag: String, priority: Int, message: String) = logger.logMessage(tag, priority, message)

    override fun sendEvent(event: String, params: Map<String, String>) {
        val iapParams = mapOf("source" to BridgeStore.iapSource.name, "place" to BridgeStore.iapPlace.name)
        // Store values are added last, so a non-empty iapSource name overwrites a caller's own
        // source param, while an empty name leaves it in place.
        client.logEvent(event, params + iapParams.filterValues { it.isNotEmpty() })
    }
}

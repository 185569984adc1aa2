/*
 * Turns configuration callbacks into orientation events for BridgeAnalyticsClient and drops
 * repeats by comparing with the last orientation it recorded; track can also be called directly
 * with a starting configuration.
 */
package com.ixtenia.bridgeanalytics

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Logs the screen orientation once it is known and again whenever it changes.
 */
class ScreenOrientationTracker(private val client: BridgeAnalyticsClient) : ComponentCallbacks {
    private var orientation = Configuration.ORIENTATION_UNDEFINED

    fun track(configuration: Configuration) {
        if (configuration.orientation == orientation) return
        orientation = configuration.orientation
        // Every orientation that is not landscape, square included, is logged as portrait.
        val name = if (orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
        client.logEvent("screen_orientation", mapOf("orientation" to name))
    }

    override fun onConfigurationChanged(newConfig: Configuration) = track(newConfig)

    override fun onLowMemory() {}
}

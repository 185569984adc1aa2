/*
 * Adapts the Amplitude Android SDK to AnalyticsPlatform. The nested Builder makes an SDK
 * Configuration from the platform key and context, and build() creates the Amplitude client that
 * the private constructor wraps. Events go to track with their string parameters, and user
 * properties are gathered into one Identify.
 */
package com.ixtenia.bridgeanalytics.amplitude

import android.content.Context
import android.util.Log

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.Identify
import com.ixtenia.bridgeanalytics.AnalyticsPlatform
import com.ixtenia.bridgeanalytics.domain.Config

class AmplitudePlatform private constructor(private val amplitude: Amplitude) : AnalyticsPlatform {
    class Builder(context: Context, config: Config.Platform) : AnalyticsPlatform.AnalyticsBuilder() {
        private val configuration = Configuration(
            apiKey = config.key,
            context = context,
        )

        override fun build(): AnalyticsPlatform {
            return AmplitudePlatform(Amplitude(configuration))
        }
    }

    init {
        Log.d(TAG, "инициализирован")
    }

    override suspend fun sendLog(event: String, params: Map<String, String>) {
        Log.d(TAG, "отправка ивента = $event с параметрами = $params")
        amplitude.track(event, params)
    }

    override suspend fun setUserProperties(properties: Map<String, String>) {
        // An empty map returns early, so no empty Identify reaches the SDK.
        if (properties.isEmpty()) return
        Log.d(TAG, "установка user properties = $properties")
        Identify().run {
            properties.forEach { (key, value) ->
                set(key, value)
            }
            // identify runs once after every key is set, so all properties are sent in a single
            // Identify.
            amplitude.identify(this)
        }
    }

    companion object {
        private const val TAG = "BridgeAnalytics-Amplitude"
    }
}

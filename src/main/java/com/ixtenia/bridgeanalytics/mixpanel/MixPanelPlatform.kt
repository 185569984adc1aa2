/*
 * Adapts the Mixpanel SDK to AnalyticsPlatform. The constructor is private, so instances come only
 * from the nested Builder, which gets a Mixpanel instance for the platform's key. sendLog then
 * forwards each event with its string parameters as JSON properties.
 */
package com.ixtenia.bridgeanalytics.mixpanel

import android.content.Context
import android.util.Log
import com.ixtenia.bridgeanalytics.AnalyticsPlatform
import com.ixtenia.bridgeanalytics.AnalyticsPlatform.AnalyticsBuilder
import com.ixtenia.bridgeanalytics.domain.Config
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixPanelPlatform private constructor(private val instance: MixpanelAPI) : AnalyticsPlatform {
    init {
        Log.d(TAG, "инициализирован")
    }

    override suspend fun sendLog(event: String, params: Map<String, String>) {
        Log.d(TAG, "отправка ивента = $event с параметрами = $params")
        val json = JSONObject(params)
        instance.track(event, json)
    }


    class Builder(private val context: Context, private val config: Config.Platform) : AnalyticsBuilder() {
        override fun build(): AnalyticsPlatform {
            // The false argument is the SDK's opt-out-by-default flag, so tracking starts enabled.
            val instance = MixpanelAPI.getInstance(context, config.key, false)
            return MixPanelPlatform(instance)
        }
    }

    companion object {
        private const val TAG = "BridgeAnalytics-MixPanel"
    }
}

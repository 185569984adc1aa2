/*
 * Loads the JSON config from app assets and parses it with Gson. Any Exception is caught, logged
 * and returned as the pair's second value instead of being thrown.
 */
package com.ixtenia.bridgeanalytics.utils.json_reader

import android.content.Context
import android.util.Log
import com.ixtenia.bridgeanalytics.domain.Config
import com.ixtenia.bridgeanalytics.utils.ConfigConstants
import com.google.gson.Gson

object ConfigParser {
    private const val TAG = "BridgeAnalyticsConfig"
    fun parse(context: Context): Pair<Config?, Exception?> {
        try {
            val string =
                context.assets.open(ConfigConstants.CONFIG_NAME).bufferedReader().use { it.readText() }
            // Gson returns null for an empty file, so the pair can hold two nulls.
            val config = Gson().fromJson(string, Config::class.java)
            Log.d(TAG, "парсинг конфига прошел успешно")
            return Pair(config, null)
        } catch (exception: Exception) {
            Log.d(TAG, "парсинг кофнига завершился с ошибками")
            exception.printStackTrace()
            return Pair(null, exception)
        }
    }
}

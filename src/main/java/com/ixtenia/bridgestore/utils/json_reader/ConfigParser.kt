/*
 * Loads the store's configuration from a JSON asset and always returns the outcome as a pair
 * instead of throwing. The whole asset is read into one string and handed to the shared Gson
 * instance. Any exception on the way is logged and returned as the second value, whether the asset
 * is missing or the JSON is malformed.
 */
package com.ixtenia.bridgestore.utils.json_reader

import android.content.Context
import android.util.Log
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.utils.ConfigConstants
import com.ixtenia.bridgestore.utils.GsonProvider

internal object ConfigParser {
    private const val TAG = "BridgeStoreConfig"

    /**
     * Never throws: success gives config and null, any failure (an empty file included) gives null and the exception.
     */
    fun parse(context: Context): Pair<Config?, Exception?> {
        try {
            val string =
                context.assets.open(ConfigConstants.CONFIG_NAME).bufferedReader().use { it.readText() }
            // Gson returns null rather than throwing when the input holds no JSON value, so this
            // check is what turns such a file into a failure.
            val config = GsonProvider.instance.fromJson(string, Config::class.java)
                ?: throw IllegalArgumentException("конфиг ${ConfigConstants.CONFIG_NAME} пуст")
            Log.d(TAG, "парсинг конфига прошел успешно")
            return Pair(config, null)
        } catch (exception: Exception) {
            Log.d(TAG, "парсинг конфига завершился с ошибками")
            exception.printStackTrace()
            return Pair(null, exception)
        }
    }
}

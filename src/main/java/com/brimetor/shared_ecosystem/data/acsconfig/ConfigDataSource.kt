/*
 * Registers itself with ACSConfigManager when constructed and, whenever the manager reports
 * updated config for providers, rebuilds four LiveData values from that config. It takes the
 * provider's JSON, reads the items array inside the global content settings object, and picks the
 * first item of each of four types. Each picked item is parsed with Gson into a DTO and assigned
 * to its LiveData. A test mode reads the same shape from bundled asset files, but the update
 * callback always passes false.
 */
package com.brimetor.shared_ecosystem.data.acsconfig

import android.content.res.AssetManager

import androidx.lifecycle.MutableLiveData

import com.obrinex.acsconfig.ACSConfigManager
import com.obrinex.acsconfig.ACSConfigManagerListener
import com.obrinex.acsconfig.ACSProvider
import com.obrinex.acsconfig.AcsConfig
import com.google.gson.Gson
import com.brimetor.shared_ecosystem.data.acsconfig.dto.DelayDto
import com.brimetor.shared_ecosystem.data.acsconfig.dto.OfferConfigDto
import com.brimetor.shared_ecosystem.data.acsconfig.dto.TextsContainerDto

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

class ConfigDataSource(
    private val assetManager: AssetManager
) : ACSConfigManagerListener {

    private companion object {
        const val KEY_PROVIDER = "smartads_behaviour"
        const val KEY_ITEMS_CONFIG = "items"
        const val KEY_CONTENT_CONFIG = "content_global_settings"

        const val KEY_TYPE = "type"

        const val TYPE_DELAY = "delay"
        const val TYPE_TEXTS_CONTAINER = "texts_container"
        const val TYPE_INTERNAL_START_OFFER = "internal_start_offer"
        const val TYPE_INTERNAL_OFFER = "internal_offer"

        const val KEY_SUB_PROVIDER = "offers"
        const val KEY_CONTENT_SUB_CONFIG = "offers"

        const val TEST_CONFIG_FILE_NAME = "test_config.json"
        const val TEST_SUB_CONFIG_FILE_NAME = "test_sub_config.json"
    }

    /**
     * These are assigned with setValue, which LiveData allows only on the main thread, so the
     * update callback must arrive there.
     */
    val delay: MutableLiveData<DelayDto> = MutableLiveData()
    val startOfferConfig: MutableLiveData<OfferConfigDto> = MutableLiveData()
    val offerConfig: MutableLiveData<OfferConfigDto> = MutableLiveData()
    val textsContainer: MutableLiveData<TextsContainerDto> = MutableLiveData()

    init {
        // Nothing reads the current config here, so these LiveData stay empty until the manager
        // next reports an update.
        ACSConfigManager.addListener(this)
    }

    override fun didUpdateConfigForProviders(config: AcsConfig, providers: MutableList<String>) {
        getConfigOptions(false)
    }

    private fun getConfigOptions(isTestMode: Boolean) {
        // A null provider config returns early and leaves earlier values in place; a config
        // missing either key makes org.json throw, since the safe calls only guard null.
        val configItemsJsonArray =
            getConfig(isTestMode)?.getJSONObject(
                KEY_CONTENT_CONFIG
            )?.getJSONArray(KEY_ITEMS_CONFIG) ?: return

        // Each lookup scans the whole array; a type with no matching item yields an empty string.
        val delayContent = getConfigForType(TYPE_DELAY, configItemsJsonArray)
        val textsContainerContent = getConfigForType(TYPE_TEXTS_CONTAINER, configItemsJsonArray)
        val startOfferContent = getConfigForType(TYPE_INTERNAL_START_OFFER, configItemsJsonArray)
        val offerContent = getConfigForType(TYPE_INTERNAL_OFFER, configItemsJsonArray)

        // Gson returns null for an empty string, so a missing item sets that LiveData value to
        // null.
        delay.value = Gson().fromJson(delayContent, DelayDto::class.java)
        textsContainer.value =
            Gson().fromJson(textsContainerContent, TextsContainerDto::class.java)
        startOfferConfig.value = Gson().fromJson(startOfferContent, OfferConfigDto::class.java)
        offerConfig.value = Gson().fromJson(offerContent, OfferConfigDto::class.java)
    }

    private fun getConfig(isTestMode: Boolean = false) =
        when (isTestMode) {
            true -> JSONObject(getJsonFromAssets(assetManager, TEST_CONFIG_FILE_NAME))
            false -> ACSConfigManager.currentConfig().getConfigForProvidersKeys(KEY_PROVIDER)?.config
        }

    private fun getSubConfig(isTestMode: Boolean = false) =
        when (isTestMode) {
            true -> JSONObject(getJsonFromAssets(assetManager, TEST_SUB_CONFIG_FILE_NAME))
            false -> ACSConfigManager.currentConfig()
                .getConfigForProvidersKeys(KEY_SUB_PROVIDER)?.config
        }

    /**
     * Returns the JSON text of the first element whose type equals inputType, or an empty string
     * if none does. With items [{"type":"delay"}, {"type":"texts_container"}] and inputType
     * "texts_container", index 1 is returned. Elements that are not objects are skipped by the
     * safe cast, but an object without a type key makes getString throw.
     */
    private fun getConfigForType(inputType: String, items: JSONArray): String {
        for (index in 0 until items.length()) {
            val type = (items.get(index) as? JSONObject)?.getString(KEY_TYPE)

            if (type == inputType) {
                return items.get(index).toString()
            }
        }
        return ""
    }

    /**
     * Sizes the buffer from available(), then decodes the bytes as UTF-8; any exception is printed
     * and yields an empty string.
     */
    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        val json: String
        try {
            val inputStream = assetManager.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
        return json
    }

    /**
     * Left empty: fetch failures and fetch results change no LiveData, only
     * didUpdateConfigForProviders does.
     */
    override fun didFailToFetchConfigWithErrorForProviders(
        error: String,
        providers: MutableList<ACSProvider>
    ) {

    }

    override fun didFetchConfigForProviders(
        config: AcsConfig,
        providers: MutableList<ACSProvider>
    ) {

    }
}

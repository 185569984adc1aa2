/*
 * Describes one analytics event as a flat record whose JSON keys come from its SerializedName
 * annotations, so Gson output uses snake_case names. Defaults are read from android.os.Build and
 * the default TimeZone when each instance is created, and the init block then sets the offset
 * field.
 */
package com.ixtenia.bridgeanalytics.bemetrics

import android.os.Build
import com.ixtenia.bridgeanalytics.utils.Relict
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Only eight parameters lack defaults and must be passed. When not given, carrierName, deviceIdFv
 * and deviceIdFa copy whatever deviceId was passed, because Kotlin defaults may refer to earlier
 * parameters. The timestamp default is the creation time, and as a data class field it takes part
 * in equals and hashCode.
 */
data class BemetricsEvent(
    @SerializedName("inner_id") private val innerId: String,
    @SerializedName("bundle_id") private val bundleId: String,
    @SerializedName("os_name") private val osName: String = "android",
    @SerializedName("device_name") private val deviceName: String = "android",
    @SerializedName("platform") private val platform: String = "android",
    @SerializedName("device_id") private val deviceId: String = "",
    @SerializedName("version_name") private val versionName: String = "",
    @SerializedName("event_name") private val eventName: String = "",
    @SerializedName("event_properties") private val eventProperties: List<EventProperties>,
    @SerializedName("session_id") val sessionId: Long,
    @SerializedName("timestamp") var timestamp: Long = System.currentTimeMillis(),
    @SerializedName("timezone_offset") private var timezoneOffset: Int = 0,
    @SerializedName("timezone") private val timezone: String = TimeZone.getDefault().id,
    @SerializedName("sequence_number") @Relict private val sequenceNumber: Int = 0,
    @SerializedName("device_manufacturer") private val deviceManufacturer: String = Build.MANUFACTURER,
    @SerializedName("device_model") private val deviceModel: String = Build.MODEL,
    @SerializedName("config_group_id") @Relict private val configGroupId: Int = 0,
    @SerializedName("country") private val country: String,
    @SerializedName("language") private var language: String,
    @SerializedName("connection_type") @Relict private val connectionType: String = "",
    @SerializedName("technical_version") @Relict private val technicalVersion: Int = 0,
    @SerializedName("carrier_name") @Relict private val carrierName: String = deviceId,
    @SerializedName("device_idfv") private val deviceIdFv: String = deviceId,
    @SerializedName("device_idfa") private val deviceIdFa: String = deviceId,
    @SerializedName("screen_height") private val screenHeight: Int,
    @SerializedName("screen_width") private val screenWidth: Int,
    @SerializedName("library") @Relict private val library: String = "{}",
    @SerializedName("disable_ad") @Relict private val disableAd: Boolean = true,
    @SerializedName("ad_status") @Relict private val adStatus: String = "all",
    @SerializedName("config_provider_versions") @Relict private val configProviderVersions: Map<String, String> = emptyMap(),
    @SerializedName("custom") @Relict private val custom: Boolean = false,
    @SerializedName("os_version") private val osVersion: String = Build.VERSION.SDK_INT.toString()
) {
    // Without SerializedName, these fields serialize under their own names; type is "string"
    // unless given, and value is always a String.
    data class EventProperties(
        private val type: String = "string",
        private val name: String,
        private val value: String
    )

    // Any timezoneOffset passed to the constructor is replaced here. Integer division truncates
    // toward zero, so UTC+5:30 (19800000 ms) gives 5 and UTC-3:30 gives -3.
    init {
        // The offset is always taken from the device's current time zone, in whole hours.
        timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000
    }
}

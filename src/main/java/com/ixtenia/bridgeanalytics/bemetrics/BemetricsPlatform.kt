/*
 * Sends analytics events to a Bemetrics receiver over HTTP. The Builder gets a BemetricsApi for
 * the configured domain from AnalyticsDependencyProvider and passes it, with the context and
 * config, to the private constructor. The constructor reads device and app details once into a
 * template event. Each sendLog copies that template with the event name, send time and parameters.
 * It then posts the result as a one-element list on an IO scope and retries once on the reserve
 * domain if the first call throws.
 */
package com.ixtenia.bridgeanalytics.bemetrics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.ixtenia.bridgeanalytics.AnalyticsPlatform
import com.ixtenia.bridgeanalytics.AnalyticsPlatform.AnalyticsBuilder
import com.ixtenia.bridgeanalytics.di.AnalyticsDependencyProvider
import com.ixtenia.bridgeanalytics.domain.Config
import com.ixtenia.bridgeanalytics.utils.getDetectedCountry

import java.time.ZoneId
import java.time.ZonedDateTime

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BemetricsPlatform private constructor(
    context: Context,
    private val config: Config.Platform,
    private val api: BemetricsApi
) : AnalyticsPlatform {
    class Builder(
        private val context: Context,
        private val config: Config.Platform
    ) : AnalyticsBuilder() {
        override fun build(): AnalyticsPlatform = BemetricsPlatform(
            context,
            config,
            AnalyticsDependencyProvider(config.domain).getBemetricsApi()
        )
    }

    /**
     * sendLog launches its request in this scope, so the suspend call returns before the request
     * finishes.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Template event built once at construction; each sendLog copies it and fills in the event
     * fields, so version, locale, language and screen size are read only once. The session is the
     * platform's lifetime, named by its start time.
     */
    private val eventsHolder = BemetricsEvent(
        innerId = config.key,
        bundleId = context.packageName,
        sessionId = System.currentTimeMillis(),
        deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ).orEmpty(),
        versionName = try {
            // The PackageInfoFlags overload exists from Android 13 (TIRAMISU). Older releases take
            // the int-flag overload, which is why the deprecation warning is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }
        } catch (e: Exception) {
            // If the version lookup throws, versionName falls back to an empty string and
            // construction continues.
            Log.d(TAG, "ошибка в получении versionName проекта")
            ""
        },
        eventProperties = emptyList(),
        timestamp = ZonedDateTime.now(ZoneId.of("US/Pacific")).toInstant().toEpochMilli(),
        country = getDetectedCountry(context, "").uppercase(),
        language = context.resources.configuration.locales.get(0).language,
        screenHeight = (context.resources.configuration.screenHeightDp * context.resources.displayMetrics.density).roundToInt(),
        screenWidth = (context.resources.configuration.screenWidthDp * context.resources.displayMetrics.density).roundToInt()
    )

    companion object {
        const val TAG = "BridgeAnalytics-Bemetrics"
        // Appended to reserveDomain for the fallback call. It is the same path that
        // BemetricsApi.sendEvent posts to.
        const val EVENT_END_POINT = "/receiver/api/v2/events"
    }

    init {
        Log.d(TAG, "проинициализирован")
    }

    override suspend fun sendLog(event: String, params: Map<String, String>) {
        // The copy replaces the template's construction-time timestamp with the current time and
        // turns each map entry into a property. For example, mapOf("screen" to "main") becomes
        // EventProperties(name = "screen", value = "main").
        val listEvent = listOf(
            eventsHolder.copy(
                eventName = event,
                timestamp = System.currentTimeMillis(),
                eventProperties = params.map { BemetricsEvent.EventProperties(name = it.key, value = it.value) }
            )
        )
        coroutineScope.launch {
            Log.d(TAG, "отправка ивента = $event с параметрами = $params")
            // Only a thrown exception moves the send to the reserve URL; a returned Response is
            // not inspected. If the reserve call also throws, the event is logged and dropped.
            try {
                api.sendEvent(listEvent)
            }catch (e:Exception){
                e.printStackTrace()
                Log.d(TAG, "отправка ивента на резервный адрес = $event с параметрами = $params")
                try {
                    // For a reserveDomain R the target is R followed by "/receiver/api/v2/events".
                    // @Url sends the request there instead of to the base URL.
                    api.sendEventReserve("${config.reserveDomain}$EVENT_END_POINT", listEvent)
                }catch (e:Exception){
                    Log.d(TAG, "не удалось отправить ивент = $event с параметрами = $params")
                }
            }
        }
    }
}

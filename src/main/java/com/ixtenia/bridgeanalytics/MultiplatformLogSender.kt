/*
 * Fans each event and each user-property update out to every analytics platform built from the
 * config. create turns config entries into platform objects. logEvent and setUserProperties then
 * launch one coroutine per platform in a shared IO scope, so both return before any platform call
 * finishes, and the order between platforms is not fixed.
 */
package com.ixtenia.bridgeanalytics

import android.content.Context
import android.util.Log
import com.ixtenia.bridgeanalytics.amplitude.AmplitudePlatform
import com.ixtenia.bridgeanalytics.bemetrics.BemetricsPlatform
import com.ixtenia.bridgeanalytics.domain.Config
import com.ixtenia.bridgeanalytics.mixpanel.MixPanelPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Отправляет логи для нескольких платформ
 */
class MultiplatformLogSender private constructor(
    private val platforms: List<AnalyticsPlatform>,
) : BridgeAnalyticsClient {

    /**
     * One scope serves every send; running on the IO dispatcher keeps platform calls off the
     * caller's thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * отправка лога
     */
    override fun logEvent(
        event: String,
        params: Map<String, String>,
    ) {
        Log.d(TAG, "рассылка ивента = $event с параметрами = $params")
        for (platform in platforms) {
            // A separate coroutine per platform keeps a slow or throwing platform from holding up
            // the others; with three platforms, one event starts three coroutines.
            coroutineScope.launch {
                // Catching inside the coroutine turns a platform failure into a log line instead
                // of letting it escape launch.
                try {
                    platform.sendLog(event = event, params = params)
                } catch (e: Exception) {
                    Log.d(TAG, "не удалось отправить $event на ${platform::class.java.simpleName}")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * cоздать или обновить данные профиля для текущего пользователя
     */
    override fun setUserProperties(
        properties: Map<String, String>,
    ) {
        Log.d(TAG, "установка user properties = $properties")
        for (platform in platforms) {
            coroutineScope.launch {
                try {
                    platform.setUserProperties(properties)
                } catch (e: Exception) {
                    Log.d(TAG, "не удалось установить user properties на ${platform::class.java.simpleName}")
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val TAG = "BridgeAnalytics-MultiplatformLogSender"

        fun create(context: Context, config: Config): MultiplatformLogSender {
            val platforms = mutableListOf<AnalyticsPlatform>()
            // Entries whose name matches none of the three branches are skipped, and a repeated
            // name builds a second platform. An empty config yields a sender that only logs.
            for (platform in config.platforms) {
                when (platform.name) {
                    "mixpanel" -> platforms.add(MixPanelPlatform.Builder(context = context, config = platform).build())
                    "bemetrics" -> platforms.add(BemetricsPlatform.Builder(context = context, config = platform).build())
                    "amplitude" -> platforms.add(AmplitudePlatform.Builder(context = context, config = platform).build())
                }
            }
            return MultiplatformLogSender(platforms = platforms)
        }
    }
}

package com.ixtenia.bridgeanalytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.ixtenia.bridgeanalytics.domain.BridgeAnalyticsStatus
import com.ixtenia.bridgeanalytics.domain.Config
import com.ixtenia.bridgeanalytics.utils.json_reader.ConfigParser
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Single process-wide entry point; init must run before getInstance or enableSystemEvents is used,
 * otherwise getInstance throws IllegalStateException.
 */
object BridgeAnalytics {
    private val _status: MutableStateFlow<BridgeAnalyticsStatus> = MutableStateFlow(
        BridgeAnalyticsStatus.Starting
    )
    val status: StateFlow<BridgeAnalyticsStatus> = _status.asStateFlow()

    private const val TAG = "BridgeAnalytics"

    private var _instance: BridgeAnalyticsClient? = null
    fun getInstance(): BridgeAnalyticsClient = _instance ?: throw IllegalStateException("модуль не проинициализирован")

    /** Инициализация */
    fun init(context: Context) {
        Log.d(TAG, "инициализация модуля (парсинг конфига)")
        // On a config parse failure the status becomes Failed and the instance stays null.
        val (config, e) = ConfigParser.parse(context)
        if (config == null) {
            _status.value = BridgeAnalyticsStatus.Failed
            Log.d(TAG, "инициализация модуля (ошибка при получении конфига: ${e?.localizedMessage})")
            return
        }
        try {
            // The client is assigned before the status flips to Ready, so observers of Ready can
            // call getInstance without throwing.
            _instance = MultiplatformLogSender.create(context, config)
            _status.value = BridgeAnalyticsStatus.Ready
        } catch (e: Exception) {
            _status.value = BridgeAnalyticsStatus.Failed
            Log.d(TAG, "инициализация модуля")
            e.printStackTrace()
        }
    }

    /** Включение отправки событий системы. singleActivity - единственная активити в приложении */
    fun enableSystemEvents(application: Application, singleActivity: KClass<out Activity>) {
        val prefs = application.getSharedPreferences("system_events", Context.MODE_PRIVATE)
        // Reads the instance eagerly, so calling this before a successful init throws
        // IllegalStateException.
        application.registerActivityLifecycleCallbacks(SystemEventsHandler(prefs = prefs, analytics = getInstance(), singleActivity = singleActivity))
        val macTracker = ScreenOrientationTracker(getInstance())
        // Reports the current orientation once, because the component callback fires only on later
        // configuration changes.
        macTracker.track(application.resources.configuration)
        application.registerComponentCallbacks(macTracker)
    }
}

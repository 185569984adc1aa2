/*
 * Turns lifecycle callbacks of one chosen activity class into fixed analytics events and ignores
 * all other activities. Creation logs start events and a one-time install event, resume logs
 * visibility, and stop logs the session end.
 */
package com.ixtenia.bridgeanalytics

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import kotlin.reflect.KClass

class SystemEventsHandler(
    private val prefs: SharedPreferences,
    private val analytics: BridgeAnalyticsClient,
    private val singleActivity: KClass<out Activity>,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Exact class equality, so a subclass of singleActivity does not match; each recreation of
        // the activity logs the start events again.
        if (activity::class == singleActivity) {
            analytics.logEvent("session_start")
            analytics.logEvent("start")
            analytics.logEvent("app_start_sys")
            // The flag defaults to true, so only a creation with no stored flag logs
            // app_install_sys; the false written next suppresses it later.
            if (prefs.getBoolean(IS_FIRST_KEY, true)) {
                analytics.logEvent("app_install_sys")
                prefs.edit().putBoolean(IS_FIRST_KEY, false).apply()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity::class == singleActivity) {
            analytics.logEvent("app_visible_sys")
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Going to the background and back gives session_end, then app_visible_sys, with no new
        // session_start unless the activity is recreated.
        if (activity::class == singleActivity) {
            analytics.logEvent("session_end")
            analytics.logEvent("app_hide_sys")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }


    companion object {
        private const val IS_FIRST_KEY = "is_first"
    }
}

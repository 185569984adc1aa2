/*
 * Constant strings: app lifecycle system event names and a separate PREFS name.
 */
package com.ixtenia.bridgeanalytics.domain

object SystemEvents {
    const val PREFS = "system_events"
    const val START = "start"
    const val APP_INSTALL = "app_install_sys"
    const val APP_START = "app_start_sys"
    const val APP_VISIBLE = "app_visible_sys"
    const val APP_HIDE = "app_hide_sys"
}

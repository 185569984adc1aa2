/*
 * Library version string, held as a compile-time constant.
 */
package com.ixtenia.bridgeanalytics.utils

object PluginInfo {
    const val VERSION = "1.3.0"
}

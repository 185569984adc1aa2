/*
 * Platform identifier strings and the file name of the JSON config asset.
 */
package com.ixtenia.bridgeanalytics.utils

object ConfigConstants {
    const val MIXPANEL = "mixpanel"
    const val AMPLITUDE = "amplitude"
    const val BEMETRICS = "bemetrics"
    const val CONFIG_NAME = "bridge_analytics_config.json"
}

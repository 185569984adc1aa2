/*
 * Config file name and the type and platform strings that GsonProvider matches.
 */
package com.ixtenia.bridgestore.utils

internal object ConfigConstants {
    const val CONFIG_NAME = "bridge_store_config.json"

    const val SUB = "sub"
    const val IN_APP = "inapp"
    const val GOOGLE_PLATFORM = "google"
}

package com.ixtenia.bridgestore.utils

internal object PluginInfo {
    /**
     * Version of this library, kept as a compile-time constant.
     */
    const val VERSION = "1.4.0"
}

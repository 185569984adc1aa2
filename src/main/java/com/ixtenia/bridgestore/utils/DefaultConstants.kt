/*
 * Holds TAG, one shared string constant with the value BridgeStore.
 */
package com.ixtenia.bridgestore.utils

internal object DefaultConstants {
    const val TAG = "BridgeStore"
}

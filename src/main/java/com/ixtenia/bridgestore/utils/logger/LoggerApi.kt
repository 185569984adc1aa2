/*
 * Seam that the store writes its logging and analytics through, with priorities taken from
 * android.util.Log.
 */
package com.ixtenia.bridgestore.utils.logger

/**
 * Log messages of the store (priority as in android.util.Log) and its analytics events.
 */
internal interface LoggerApi {
    fun logMessage(tag: String, priority: Int, message: String)

    fun sendEvent(event: String, params: Map<String, String>)
}

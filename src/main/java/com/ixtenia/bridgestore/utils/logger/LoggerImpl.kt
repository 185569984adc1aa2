/*
 * Sends both kinds of output to logcat: messages at their own priority and tag, and events at
 * debug level under one shared tag.
 */
package com.ixtenia.bridgestore.utils.logger

import android.util.Log
import com.ixtenia.bridgestore.utils.DefaultConstants

/**
 * Writes messages and events to logcat only; BridgeAnalyticsLogger sends the events on.
 */
internal class LoggerImpl : LoggerApi {
    override fun logMessage(tag: String, priority: Int, message: String) {
        // Log.println takes the priority before the tag, the reverse of the interface's order.
        Log.println(priority, tag, message)
    }

    override fun sendEvent(event: String, params: Map<String, String>) {
        Log.d(DefaultConstants.TAG, "ивент $event с параметрами $params")
    }
}

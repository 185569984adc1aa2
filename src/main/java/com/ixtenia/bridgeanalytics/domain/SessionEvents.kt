/*
 * Event-name strings marking the start and end of a session.
 */
package com.ixtenia.bridgeanalytics.domain

object SessionEvents {
    const val SESSION_START = "session_start"
    const val SESSION_END = "session_end"
}

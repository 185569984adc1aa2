package com.ixtenia.bridgeanalytics

/**
 * Calls return immediately; delivery and failures are handled per platform by the implementation.
 */
interface BridgeAnalyticsClient {
    /** отправка лога */
    fun logEvent(
        event: String,
        params: Map<String, String> = emptyMap()
    )

    /** cоздать или обновить данные профиля для текущего пользователя */
    fun setUserProperties(
        properties: Map<String, String>
    )
}

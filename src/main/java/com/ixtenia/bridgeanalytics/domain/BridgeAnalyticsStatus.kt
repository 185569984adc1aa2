package com.ixtenia.bridgeanalytics.domain

/**
 * Sealed, so a when over the status stays exhaustive without an else branch.
 */
sealed interface BridgeAnalyticsStatus {
    /** анализатор инициализируется */
    object Starting : BridgeAnalyticsStatus

    /** анализатор готов к отправке логов */
    object Ready : BridgeAnalyticsStatus

    /** анализатор не готов и требует вмешательства(нет джсона с конфигом или с ошибками) */
    object Failed : BridgeAnalyticsStatus
}

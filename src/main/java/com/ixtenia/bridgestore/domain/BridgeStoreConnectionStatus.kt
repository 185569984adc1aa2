/*
 * Store client connection states, exposed through storeConnectionStatus as singleton objects.
 */
package com.ixtenia.bridgestore.domain

sealed interface BridgeStoreConnectionStatus {
    object Starting : BridgeStoreConnectionStatus
    object AwaitsForConnection : BridgeStoreConnectionStatus
    object Ready : BridgeStoreConnectionStatus
    object Disconnected : BridgeStoreConnectionStatus
}

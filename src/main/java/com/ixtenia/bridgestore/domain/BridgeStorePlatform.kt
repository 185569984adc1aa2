/*
 * Supported store platforms; the client factory's when must cover each one.
 */
package com.ixtenia.bridgestore.domain

sealed interface BridgeStorePlatform {
    object Google: BridgeStorePlatform
}

/*
 * Named IAP value with a reset flag that defaults to no reset.
 */
package com.ixtenia.bridgestore.domain

data class IapParam(
    val name: String,
    val shouldResetAfterCycle: Boolean = false
)

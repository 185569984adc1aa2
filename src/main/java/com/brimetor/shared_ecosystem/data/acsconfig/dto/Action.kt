/*
 * Pairs an ActionType with a count for the types that implement it.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

interface Action {
    val action: ActionType
    val count: Int
}

/*
 * Room row for one product keyed by id, with every other column stored as a plain string.
 */
package com.ixtenia.bridgestore.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BridgeStoreProductEntity")
internal data class BridgeStoreProductEntity(
    @PrimaryKey
    val id: String,
    val productDetails: String,
    val request: String,
    val type: String,
    val subData: String,
    val otpData: String,
)

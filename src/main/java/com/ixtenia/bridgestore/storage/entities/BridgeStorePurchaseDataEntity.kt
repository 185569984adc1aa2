/*
 * Room row holding one purchase flag, isBought, keyed by a string id.
 */
package com.ixtenia.bridgestore.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BridgeStorePurchaseDataEntity")
internal data class BridgeStorePurchaseDataEntity(
    @PrimaryKey
    val id: String,
    val isBought: Boolean,
)

/*
 * Stores one placed accessory of a project as a Room row, with its position flattened into
 * columns.
 */
package com.example.draw_engine.data.entities

import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "draw_accessories", primaryKeys = ["projectId", "accessoryId"])
data class AccessoriesEntity(
    val accessoryId: String,
    val projectId: String,
    val resultBitmap: String,
    @Embedded val position: AccessoryPosition
)

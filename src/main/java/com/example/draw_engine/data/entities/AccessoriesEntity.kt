package com.example.draw_engine.data.entities

/**
 * Holds the accessory image as a string path, not a bitmap, so it can be stored as plain data.
 */
data class AccessoriesEntity(
    val accessoryId: String,
    val projectId: String,
    val resultBitmap: String,
    val position: AccessoryPosition
)

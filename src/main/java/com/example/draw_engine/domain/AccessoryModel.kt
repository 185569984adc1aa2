/*
 * Immutable record of one accessory's image path, position, scale, mirroring and rotation, with
 * defaults.
 */
package com.example.draw_engine.domain

data class AccessoryModel(
    val accessoryId: String,
    val imagePath: String = "",
    val positionX: Float = 100f,
    val positionY: Float = 100f,
    val scale: Float = 1f,
    val isReflected: Boolean = false,
    val rotationAngle: Float = 0f
    )

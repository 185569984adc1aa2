/*
 * Holds an accessory's placement; rotation defaults to zero when none is given.
 */
package com.example.draw_engine.data.entities

data class AccessoryPosition(
    val positionX: Float,
    val positionY: Float,
    val scale: Float,
    val isReflected: Boolean,
    val rotationAngle: Float = 0f
)

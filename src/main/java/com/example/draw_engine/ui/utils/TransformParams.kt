/*
 * Holds an on/off flag and zoom bounds, with a default range of 1 to 7.
 */
package com.example.draw_engine.ui.utils

data class TransformParams(
    val enabled: Boolean = true,
    val maxZoom: Float = 7f,
    val minZoom: Float = 1f,
)

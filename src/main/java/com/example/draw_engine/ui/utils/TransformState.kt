/*
 * Immutable zoom factor and pan offset, which the gesture handler replaces through copy.
 */
package com.example.draw_engine.ui.utils

import androidx.compose.ui.geometry.Offset

data class TransformState(
    val zoom: Float = 1f,
    val draggedTo: Offset = Offset.Zero,
)

/*
 * Immutable holder pairing an optional Compose bitmap and canvas with a path.
 */
package com.example.draw_engine.domain

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import java.util.UUID

data class BitmapWrapper(
    val id: String = UUID.randomUUID().toString(),
    val bitmap: ImageBitmap? = null,
    val canvas: Canvas? = null,
    val path: String = "",
    val changeFlag:Boolean = false
)

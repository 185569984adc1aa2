/*
 * Pairs a mask bitmap with its id, order and an isFirst flag that defaults to false.
 */
package com.example.draw_engine.domain

import androidx.compose.ui.graphics.ImageBitmap

data class MaskWithDrawOrder(
    val maskId: String,
    val bitmap: ImageBitmap,
    val order: Int,
    val isFirst: Boolean = false
)

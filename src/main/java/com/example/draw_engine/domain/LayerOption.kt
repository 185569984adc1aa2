/*
 * Describes how a layer is created, either from a size or from an existing bitmap, together with
 * its id and draw order.
 */
package com.example.draw_engine.domain

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import java.util.UUID

sealed interface LayerOption {
    val layerId: String
    val drawOrder: Int

    data class FromSize(
        val size: IntSize,
        override val layerId: String,
        override val drawOrder: Int = DrawOrder.MASK
    ) : LayerOption

    data class FromBitmap(
        val imageBitmap: ImageBitmap,
        override val layerId: String = UUID.randomUUID().toString(),
        override val drawOrder: Int = DrawOrder.MASK
    ) : LayerOption

    /**
     * The draw-order constants run from 1 to 7, and both options use MASK (3) when no order is
     * given.
     */
    object DrawOrder {
        const val FIRST = 1
        const val BETWEEN = 2
        const val MASK = 3
        const val HAIR = 4
        const val BODY = 5
        const val BLUSH = 6
        const val FULL = 7
    }
}

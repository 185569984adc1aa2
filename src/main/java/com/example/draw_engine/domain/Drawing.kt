/*
 * Models a drawn element as one of two variants, each with an id and a bitmap path.
 */
package com.example.draw_engine.domain

import androidx.compose.ui.geometry.Rect
import java.util.UUID

sealed interface Drawing {
    val id: String
    val bitmapPath: String

    /**
     * Adds a Rect to the shared fields; id defaults to a random UUID.
     */
    data class StrokeModel(
        override val id: String = UUID.randomUUID().toString(),
        val rect: Rect,
        override val bitmapPath: String
    ) : Drawing

    data class Universal(
        override val id: String = UUID.randomUUID().toString(),
        override val bitmapPath: String
    ) : Drawing


    companion object {
        const val UNIVERSAL = "universal"
        const val STROKE_TYPE = "stroke"
    }
}

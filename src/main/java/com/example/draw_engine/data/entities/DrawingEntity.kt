/*
 * Converts between a Drawing and the flat row that stores it under a layer. A stroke keeps its
 * rect in the four float columns; a Universal drawing leaves them at their default of 0. On
 * reading, any type other than STROKE_TYPE becomes Universal, so an unknown type yields a drawing
 * without a rect rather than an error.
 */
package com.example.draw_engine.data.entities

import androidx.compose.ui.geometry.Rect
import com.example.draw_engine.domain.Drawing

/**
 * type is Drawing.STROKE_TYPE or Drawing.UNIVERSAL; the rect fields are only meaningful for
 * strokes.
 */
data class DrawingEntity(
    val id: String,
    val layerId: String,
    val type: String,
    val bitmapPath: String,
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f
) {
    fun toDrawing(): Drawing = when (type) {
        Drawing.STROKE_TYPE -> Drawing.StrokeModel(id, Rect(left, top, right, bottom), bitmapPath)
        else -> Drawing.Universal(id, bitmapPath)
    }

    companion object {
        fun fromDrawing(drawing: Drawing, layerId: String): DrawingEntity = when (drawing) {
            is Drawing.StrokeModel -> DrawingEntity(
                drawing.id, layerId, Drawing.STROKE_TYPE, drawing.bitmapPath,
                drawing.rect.left, drawing.rect.top, drawing.rect.right, drawing.rect.bottom
            )
            is Drawing.Universal -> DrawingEntity(drawing.id, layerId, Drawing.UNIVERSAL, drawing.bitmapPath)
        }
    }
}

/*
 * Describes one drawing layer as a Room row keyed by project and layer id, holding its bitmaps,
 * undo and redo states, and drawings.
 */
package com.example.draw_engine.data.entities

import androidx.room.Entity
import com.example.draw_engine.domain.BitmapWrapper

@Entity(tableName = "draw_layers", primaryKeys = ["projectId", "layerId"])
data class DrawLayerEntity(
    val layerId: String,
    val projectId: String,
    val layerBitmap: BitmapWrapper,
    val layerStartBitmap: BitmapWrapper,
    val undoStates: List<BitmapWrapper>,
    val redoStates: List<BitmapWrapper>,
    val drawings: List<DrawingEntity>,
    val stashedDrawings: List<DrawingEntity>,
    val drawOrder: Int
)

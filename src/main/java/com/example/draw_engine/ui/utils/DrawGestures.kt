/*
 * Turns pointer input into drawing callbacks and fills in stroke points. handleDrawing runs once
 * per press: it reports a start position, then single-pointer segments to onDrag or multi-pointer
 * pan and zoom to onTransform, and finally onEnd. getDensityOffsetBetweenPoints fills the gap
 * between two drag positions with evenly spaced points.
 */
package com.example.draw_engine.ui.utils

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.pow
import kotlin.math.sqrt

internal suspend fun PointerInputScope.handleDrawing(
    onStart: (Offset) -> Unit = {},
    onDrag: (Offset, Offset) -> Unit = { _, _ -> },
    onEnd: () -> Unit = {},
    onTransform: (Offset, Float) -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        // Yields null when the press ends before any drag, so a plain tap fires no callbacks.
        var change = awaitDragOrCancellation(down.id)
        while (change != null) {
            if (this.currentEvent.changes.size < 2)
                onStart(change.position)
            change.consume()
            // The change was just consumed, so this check exits on the first pass and onStart
            // fires at most once per gesture.
            if (change == null || change.isConsumed) break
            change = awaitDragOrCancellation(down.id)
        }

        if (change != null) {
            // The pointer count is checked at every step, so a second finger mid-stroke switches
            // from onDrag to onTransform.
            drag(change.id) { dragChange ->
                if (this.currentEvent.changes.size < 2)
                    onDrag(dragChange.previousPosition, dragChange.position)
                else {
                    val pan = this.currentEvent.calculatePan()
                    val zoom = this.currentEvent.calculateZoom()
                    onTransform.invoke(pan, zoom)
                }
                dragChange.consume()
            }
            onEnd()
        }
    }
}

// Points from startPoint towards this offset, spaced every [density] pixels.
internal fun Offset.getDensityOffsetBetweenPoints(
    startPoint: Offset,
    density: Float = 5f
): List<Offset> {
    return try {
        val distance =
            sqrt((this.x - startPoint.x).pow(2) + (this.y - startPoint.y).pow(2))

        // For example, start (0,0), end (12,0) and density 5 give a distance of 12, two steps and
        // the points (0,0), (5,0), (10,0). The end point appears only when the distance is an
        // exact multiple of density, and a zero distance returns just the start.
        val densityPoints = (distance / density).toInt()

        val linePoints = mutableListOf(startPoint)

        for (i in 1..densityPoints) {
            val ratio = (i * density).toDouble() / distance
            val offsetValue =
                Offset(
                    (startPoint.x + (this.x - startPoint.x) * ratio).toFloat(),
                    (startPoint.y + ratio * (this.y - startPoint.y)).toFloat()
                )
            linePoints.add(offsetValue)
        }

        linePoints
    } catch (e: Exception) {
        e.printStackTrace()
        listOf(this)
    }
}

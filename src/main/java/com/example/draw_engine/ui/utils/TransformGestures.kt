/*
 * Turns touch input into zoom and pan updates on a shared TransformState. Each gesture waits for
 * touch slop and accepts it only while two or more pointers are down. It then drags that pointer,
 * scaling and clamping the zoom and adding the pan on every multi-touch event. Single-finger
 * movement leaves the state unchanged.
 */
package com.example.draw_engine.ui.utils

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.ranges.coerceIn

suspend fun PointerInputScope.handleDragAndZoomGestures(
    transformState: MutableState<com.example.draw_engine.ui.utils.TransformState>,
    minZoom: Float = 0.8f,
    maxZoom: Float = 2.5f
) {
    awaitEachGesture {
        // ждём первый палец
        val down: PointerInputChange = awaitFirstDown(requireUnconsumed = false)

        var pointerInputChange: PointerInputChange?

        // пока жест одним пальцем не поглощён, ждём дальше
        do {
            // The callback consumes only on multi-touch, so an unconsumed single-finger change
            // keeps slop detection waiting; a null result means the pointer went up or was
            // cancelled.
            pointerInputChange = awaitTouchSlopOrCancellation(down.id) { change, _ ->
                val pointerEvent = currentEvent
                val pointerCount = pointerEvent.changes.size
                if (pointerCount >= 2) {
                    change.consume() // мультитач → считаем, что это pinch-to-zoom
                }
            }
        } while (pointerInputChange != null && !pointerInputChange.isConsumed)

        if (pointerInputChange != null) {
            // поехали тащить
            drag(pointerInputChange.id) { change ->
                val pointerEvent = currentEvent
                val pointerCount = pointerEvent.changes.size

                // Events with one pointer left, such as after a finger lifts, pass through without
                // touching the state.
                if (pointerCount >= 2) {
                    // только при 2+ пальцах зум и панорамирование
                    val zoomDelta = pointerEvent.calculateZoom()
                    val panDelta = pointerEvent.calculatePan()

                    // Zoom is clamped after multiplying: 2.0 times a factor of 1.5 gives 3.0,
                    // which is stored as maxZoom 2.5 with the defaults.
                    transformState.value = transformState.value.copy(
                        zoom = (transformState.value.zoom * zoomDelta).coerceIn(minZoom, maxZoom),
                        draggedTo = transformState.value.draggedTo + panDelta
                    )

                    change.consume()
                }
            }
        }
    }
}

// вспомогательные функции
fun distanceBetween(first: Offset, second: Offset): Float {
    // Euclidean distance, so (0,0) and (3,4) give 5.
    return sqrt(
        (first.x - second.x).pow(2) + (first.y - second.y).pow(2)
    )
}

/**
 * Midpoint, so (0,0) and (4,2) give (2,1).
 */
fun centerOf(first: Offset, second: Offset): Offset {
    return Offset((first.x + second.x) / 2, (first.y + second.y) / 2)
}

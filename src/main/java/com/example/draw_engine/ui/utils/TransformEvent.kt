/*
 * Private sealed set of transform events: a start marker, per-step zoom, pan and rotation deltas,
 * and a stop marker.
 */
package com.example.draw_engine.ui.utils

import androidx.compose.ui.geometry.Offset

private sealed class TransformEvent {
    class TransformDelta(
        val zoomChange: Float,
        val panChange: Offset,
        val rotationChange: Float,
    ) : TransformEvent()

    object TransformStarted : TransformEvent()

    object TransformStopped : TransformEvent()
}

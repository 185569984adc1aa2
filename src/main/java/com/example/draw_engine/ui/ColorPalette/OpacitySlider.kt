/*
 * Draws a horizontal opacity slider on a Canvas, with a gradient from transparent to the given
 * color and a white ring and colored dot as the thumb. Drag and tap gestures both pass the
 * pointer's x coordinate to setOpacity, which turns it into a 0..1 value in the caller's
 * MutableState. The draw block reads that state to place the thumb. The gesture handlers depend on
 * the width that the draw block stores in rectSize.
 */
package com.example.draw_engine.ui.ColorPalette

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun OpacitySlider(
    modifier: Modifier = Modifier,
    color: State<Color> = remember { mutableStateOf(Color.Magenta) },
    currentOpacity: MutableState<Float> = remember { mutableFloatStateOf(0.5f) },
) {
    // Starts at 300x100 and is replaced with the canvas size on each draw, so a touch before the
    // first draw is measured against a width of 300.
    var rectSize = remember { Rect(0f, 0f, 300f, 100f) }

    // The thumb's x is opacity times width, clamped to the canvas, and its y is the vertical
    // center; the ring's radius is 40% of the height and the dot's is about 27%.
    Canvas(
        modifier = modifier
            .pointerInput(true) {
                // Each drag event sets opacity from the pointer's current x, so the thumb follows
                // the finger.
                detectDragGestures { change, _ ->
                    setOpacity(currentOpacity, rectSize, change.position.x)
                }
            }
            .pointerInput(true) {
                detectTapGestures() { offset ->
                    setOpacity(currentOpacity, rectSize, offset.x)
                }
            },
        onDraw = {
            //gradient background
            rectSize = this.size.toRect()
            var position = 0f
            (0 until rectSize.width.toInt()).forEach { x ->
                drawLine(
                    color = color
                        .value
                        .copy(alpha = position),
                    start = Offset(x = x.toFloat(), y = 0f),
                    end = Offset(x = x.toFloat(), y = rectSize.height)
                )
                // Alpha rises by 1/width per pixel column; at a width of 300, column 150 gets
                // alpha 0.5, matching the value setOpacity gives for that x.
                position += 1f / rectSize.width.toInt()
            }

            val guideHeight = rectSize.height * 0.8f

            drawCircle(
                color = Color.White,
                radius = guideHeight / 2f,
                center = Offset(
                    x = (currentOpacity.value * rectSize.width).coerceIn(0f, size.width),
                    y = (size.height / 2f).coerceIn(0f, size.height)
                )
            )
            drawCircle(
                color = color.value,
                radius = guideHeight / 3f,
                center = Offset(
                    x = (currentOpacity.value * rectSize.width).coerceIn(0f, size.width),
                    y = (size.height / 2f).coerceIn(0f, size.height)
                )
            )
        }
    )
}

private fun setOpacity(opacity: MutableState<Float>, rectSize: Rect, x: Float) {
    // For example, x = 75 on a 300-wide rect gives 0.25, and an x left of 0 or past the right edge
    // clamps to 0 or 1.
    opacity.value = (x * (1f / rectSize.width)).coerceIn(0f, 1f)
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Gives the slider a non-zero size so the preview has something to draw.
    Column(modifier = Modifier
        .fillMaxWidth(0.8f)
        .fillMaxHeight(0.4f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        OpacitySlider(modifier = Modifier.fillMaxSize())
    }
}

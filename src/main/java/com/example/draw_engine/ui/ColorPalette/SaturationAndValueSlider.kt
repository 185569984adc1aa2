/*
 * Draws a rounded saturation/value picker for a given hue and lets taps and drags inside it set
 * saturation and value. The composable keeps the drawn area in a remembered Rect state, which the
 * draw lambda rewrites on every draw and the gesture handlers read when an event arrives. Both
 * handlers pass the touch position to setSaturationAndValue, which writes the caller's saturation
 * and value states. The next draw then reads those states to place the thumb, and reads hue to
 * colour the gradient.
 */
package com.example.draw_engine.ui.ColorPalette

import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Hue is only read, in degrees as HSVToColor expects, while saturation and value are written here
 * on a 0 to 1 scale, so callers must share these state objects to observe picks.
 */
@Composable
fun SaturationAndValueSlider(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 30.dp,
    thumbRadius: Dp = 12.dp,
    hue: State<Float> = remember { mutableStateOf(300f) },
    saturation: MutableState<Float> = remember { mutableStateOf(0.75f) },
    value: MutableState<Float> = remember { mutableStateOf(0.75f) },
) {
    // Holds a placeholder 300 by 100 area until the first draw replaces it with the real canvas
    // size, so touches are checked against the drawn bounds.
    val rect = remember { mutableStateOf(Rect(0f, 0f, 300f, 100f)) }

    // Positions outside rect are ignored, so dragging past an edge leaves the last in-bounds pick
    // in place rather than clamping to the edge.
    val dragGesturesFunction: suspend PointerInputScope.() -> Unit =
        {
            detectDragGestures { change, dragAmount ->
            if (rect.value.contains(change.position)) {
                setSaturationAndValue(saturation, value, rect, change.position)
            }
            }
        }
    val tapFunction: suspend PointerInputScope.() -> Unit =
        {
            detectTapGestures(
                onTap = { offset ->
                    if (rect.value.contains(offset)) {
                        setSaturationAndValue(saturation, value, rect, offset)
                    }
                }
            )
        }
    // Runs on every draw and also reads hue, saturation and value, so changing any of them redraws
    // the gradient and the thumb.
    val drawFunction: DrawScope.() -> Unit =
        {
            rect.value = Rect(Offset.Zero, size)

            val composeAndroidBrightnessGradient =
                LinearGradient(
                    rect.value.left,
                    rect.value.left,
                    rect.value.right,
                    rect.value.top,
                    android.graphics.Color.WHITE,
                    android.graphics.Color.HSVToColor(floatArrayOf(hue.value, 1f, 1f)),
                    Shader.TileMode.CLAMP
                )
            val composeAndroidTransparentGradient =
                LinearGradient(
                    rect.value.left,
                    rect.value.top,
                    rect.value.left,
                    rect.value.bottom,
                    android.graphics.Color.WHITE,
                    android.graphics.Color.BLACK,
                    Shader.TileMode.CLAMP
                )

            drawIntoCanvas {
                val rectLeft = rect.value.left
                val rectTop = rect.value.top
                val rectRight = rect.value.right
                val rectBottom = rect.value.bottom
                val rectRX = cornerRadius.toPx()
                val rectRY = cornerRadius.toPx()

                val paint =
                    Paint().apply {
                        // MULTIPLY combines the horizontal white-to-hue gradient with the vertical
                        // white-to-black one, so the colour darkens toward the bottom and loses
                        // saturation toward the left.
                        shader =
                            ComposeShader(
                                composeAndroidBrightnessGradient,
                                composeAndroidTransparentGradient,
                                PorterDuff.Mode.MULTIPLY
                            )
                    }
                // Drawn through the native canvas because the Android ComposeShader lives on the
                // underlying platform paint.
                it.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, rectRX, rectRY, paint)
            }

            // Thumb: saturation along x, value inverted along y
            drawCircle(
                color = Color.White,
                radius = thumbRadius.toPx(),
                center =
                    Offset(
                        saturation.value / (1f / rect.value.width),
                        ((1f - value.value) / (1f / rect.value.height))
                    ),
                style = Stroke(width = 1.dp.toPx())
            )
        }

    // Both pointerInput blocks are keyed on a constant, so their coroutines start once and keep
    // the state objects captured at first composition.
    Canvas(
        modifier =
            modifier
                .pointerInput(true, dragGesturesFunction)
                .pointerInput(true, tapFunction),
        onDraw = drawFunction
    )
}

// Maps a position inside rect to saturation (left to right) and value (bottom to top)
private fun setSaturationAndValue(
    saturation: MutableState<Float>,
    value: MutableState<Float>,
    rect: MutableState<Rect>,
    offset: Offset
) {
    // For a 300 by 100 rect, a tap at (150, 25) gives saturation 150/300 = 0.5 and value 1 -
    // 25/100 = 0.75, which the thumb code maps back to (150, 25).
    saturation.value = 1f / rect.value.width * offset.x
    value.value = 1f - 1f / rect.value.height * offset.y
}

/**
 * Supplies only hue, so saturation and value use the composable's remembered 0.75 defaults.
 */
@Composable
@Preview
private fun Preview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val hue = remember {
            mutableStateOf(300f)
        }
        SaturationAndValueSlider(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.8f),
            hue = hue,
        )

    }
}

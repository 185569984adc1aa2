/*
 * Draws a horizontal band of hues with a circular handle and turns taps and drags into a hue value
 * stored in the caller's state. Both gesture handlers pass the pointer's x to setHue, which scales
 * it by 360 over the width of sliderRect. Each draw pass replaces sliderRect with the canvas
 * bounds, sizes a handle from it and hands both to drawHue. drawHue paints one line per pixel
 * column, then two stacked circles placed from the hue, the inner one filled with currentColor.
 */
package com.example.draw_engine.ui.ColorPalette

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.min

@Composable
fun HueSlider(
    modifier: Modifier = Modifier,
    state: MutableState<Float> = remember { mutableStateOf(50f) },
    currentColor: State<Color>
) {
    // Starts 300 wide so setHue has a width to divide by before the first draw replaces it.
    var sliderRect = remember { Rect(0f, 0f, 300f, 100f) }
    fun setHue(x: Float) {
        // 360 is an Int but the width is a Float, so the ratio is fractional: at width 300, x =
        // 150 gives 150 × 1.2 = 180.
        state.value = x * (360 / sliderRect!!.width)
    }

    Canvas(
        modifier
            .pointerInput(true) {
                detectTapGestures { offset ->
                    setHue(offset.x)
                }
            }
            .pointerInput(true) {
                detectDragGestures { change, _ ->
                    setHue(change.position.x)
                }
            }
    ) {
        val drawScope = this
        sliderRect = Rect(Offset.Zero, drawScope.size)

        // A canvas 60 tall and 300 wide gives a handle 50 across.
        val handleSize = min(sliderRect!!.height, sliderRect!!.width) / 1.2f
        val handleRect = Rect(
            offset = Offset(
                x = state.value * (360 / sliderRect!!.width) - handleSize / 2,
                y = sliderRect!!.top + (sliderRect!!.height - handleSize)
            ),
            size = Size(handleSize, handleSize)
        )
        drawHue(
            drawScope,
            sliderRect!!,
            handleRect,
            state,
            currentColor.value
        )
    }
}

/**
 * Here rect is the slider bounds and sliderRect is the handle rectangle, and only that rectangle's
 * width is read, to set the two circle radii.
 */
private fun drawHue(
    drawScope: DrawScope,
    rect: Rect,
    sliderRect: Rect,
    currentHue: MutableState<Float>,
    currentColor: Color
) {
    val colorArray = IntArray(rect.width.toInt())
    var hue = 0f
    for (col in colorArray.indices) {
        colorArray[col] = AndroidColor.HSVToColor(floatArrayOf(hue, 1f, 1f))
        // At 300 columns each step adds 1.2 degrees, so the hues run from 0 up to just under 360.
        hue += 360f / colorArray.size

        // Draw one vertical line per column.
        val color = Color(colorArray[col])
        drawScope.drawLine(
            start = Offset(col.toFloat(), 0f),
            end = Offset(col.toFloat(), rect.bottom),
            color = color
        )
    }


    //底层
    drawScope.drawCircle(
        color = Color.White,
        radius = sliderRect.width / 2f,
        center = Offset(
            (currentHue.value / (360 / rect.width)).coerceIn(0f, drawScope.size.width),
            drawScope.size.height / 2f
        )
    )

    //顶层(选中的色彩)
    drawScope.drawCircle(
        color = currentColor,
        radius = sliderRect.width / 3f,
        center = Offset(
            (currentHue.value / (360 / rect.width)).coerceIn(0f, drawScope.size.width),
            drawScope.size.height / 2f
        )
    )
}

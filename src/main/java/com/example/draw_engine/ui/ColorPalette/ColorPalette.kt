/*
 * Builds a color picker that holds the color as separate hue, saturation, brightness and alpha
 * states, rebuilds an ARGB color whenever any of them changes, and copies that color into the
 * caller's MutableState through a LaunchedEffect. The HSV and alpha states are seeded only on
 * first composition, so later writes to selectedColor from outside do not move the sliders. Edits
 * come from the slider sub-components, which share these states, and from GlobalColors through
 * onHexChange. Behind the content a white, shadowed bubble with a bottom-left pointer is drawn,
 * and a preview shows the picker centered in a full-size box.
 */
package com.example.draw_engine.ui.ColorPalette

import android.graphics.Color.HSVToColor
import android.graphics.Color.colorToHSV
import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun ColorPalette(
    modifier: Modifier = Modifier,
    selectedColor: MutableState<Color> = remember { mutableStateOf(Color.Yellow) }
) {
    // Convert selected color to HSV for sliders
    val hsv = FloatArray(3).apply { colorToHSV(selectedColor.value.toArgb(), this) }
    // These remember calls have no keys, so hsv is read only on first composition; for the default
    // yellow it gives hue 60, saturation 1 and brightness 1.
    val hue = remember { mutableStateOf(hsv.first()) }
    val saturation = remember { mutableStateOf(hsv[1]) }
    val brightness = remember { mutableStateOf(hsv.last()) }
    // Alpha stays in Compose's 0..1 range and is scaled to 0..255 only when the color is built.
    val alpha = remember { mutableStateOf(selectedColor.value.alpha) }

    // Always use the latest values from sliders for color
    val currentColor =  remember(alpha.value, hue.value, saturation.value, brightness.value) {
        mutableStateOf(
            Color(
                HSVToColor(
                    (alpha.value * 255f).roundToInt(),
                    floatArrayOf(hue.value, saturation.value, brightness.value)
                )
            )
        )
    }
    // Sync with parent
    LaunchedEffect(currentColor.value) {
        // The effect restarts for each new color and runs after composition, which is how slider
        // edits reach the parent's state.
        selectedColor.value = currentColor.value
    }

    // Call sub-components, passing hue, saturation, brightness directly
    Column(
        modifier = modifier
            .drawBehind {
                // The outline is the full rectangle minus a 20dp strip at the bottom, apart from a
                // 20dp-wide pointer whose tip sits at (10dp, height).
                val path = Path()
                val arrowHeight = 20.dp.toPx()
                val arrowWidth = arrowHeight

                path.apply {
                    moveTo(0f, 0f)
                    lineTo(0f, size.height - arrowHeight)
                    lineTo(arrowWidth / 2, size.height)
                    lineTo(arrowWidth, size.height - arrowHeight)
                    lineTo(size.width, size.height - arrowHeight)
                    lineTo(size.width, 0f)
                    close()
                }

                drawContext.canvas.nativeCanvas.apply {
                    val paint = Paint().apply {
                        color = android.graphics.Color.WHITE
                        // setShadowLayer exists on android.graphics.Paint, so the path is
                        // converted and drawn on the native canvas; the shadow uses a 12px blur
                        // and a 3dp offset.
                        setShadowLayer(12f, 3.dp.toPx(), 3.dp.toPx(), android.graphics.Color.GRAY)
                    }
                    drawPath(path.asAndroidPath(), paint)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Takes the top half of the height and writes straight into the shared hue, saturation and
        // brightness states that drive currentColor.
        SaturationAndValueSlider(
            Modifier.fillMaxHeight(.5f).fillMaxWidth(),
            cornerRadius = 3.dp,
            hue = hue,
            saturation = saturation,
            value = brightness
        )

        Row(
            modifier = Modifier
                .fillMaxWidth().fillMaxHeight(.2f)
                .padding(horizontal = 6.dp, vertical = 3.dp),

            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(.75f).fillMaxHeight(.8f),

                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Shares the hue state, so moving it also changes the saturation/value area above.
                HueSlider(
                    Modifier.weight(.4f).fillMaxWidth(),
                    state = hue,

                    selectedColor
                )
                // Gets the composed color for display and writes to the alpha state.
                OpacitySlider(
                    Modifier.fillMaxWidth().weight(.5f).padding(top = 3.dp),
                    color = currentColor,
                    alpha
                )


            }

            Box(
                Modifier
                    .background(currentColor.value)
                    .size(34.dp)
            )
        }
        
        // Each text state is rebuilt from currentColor whenever it changes, so values typed in the
        // panel are replaced on the next color change.
        val hexRemember = remember(currentColor.value) {
            mutableStateOf(currentColor.value.toHex())
        }

        // The channels are floats in 0..1 times 255, so the text is a float string; full red gives
        // "255.0".
        val red = remember(currentColor.value) {
            mutableStateOf((currentColor.value.red * 255).toString())
        }
        val green = remember(currentColor.value) {
            mutableStateOf((currentColor.value.green * 255).toString())
        }
        val blue = remember(currentColor.value) {
            mutableStateOf((currentColor.value.blue * 255).toString())
        }


        ColorInfoPanel(
            Modifier.fillMaxWidth(),
            hex = hexRemember,
            red = red,
            green = green,
            blue = blue,
            alpha = alpha
        )

        Divider(
            modifier = Modifier.padding(vertical = 3.dp)
        )
        // A picked color is split back into HSV and written to the three slider states while alpha
        // is left as set; Color.Red gives hue 0, saturation 1 and brightness 1.
        GlobalColors(
            Modifier.fillMaxWidth().heightIn(max = 60.dp),
            dominantColor = currentColor.value,
            onHexChange = {

                val hsv = FloatArray(3).apply { colorToHSV(it.toArgb(), this) }
                hue.value = hsv.first()
                saturation.value = hsv[1]
                brightness.value = hsv.last()
            }
        )

    }

}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // No selectedColor is passed, so the default remembered yellow state is used.
        ColorPalette(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(.6f).fillMaxHeight(.5f)
        )
    }

}

/*
 * Shows a color's hex, red, green, blue and alpha values as a row of five bordered, labeled
 * read-only fields. ColorInfoPanel reads each value from a MutableState, so whoever supplies those
 * states updates them and the row recomposes with the new text. The row passes each value to
 * InfoPanel, which draws the box and the label. Color.toHex turns a Color into the six-digit hex
 * text.
 */
package com.example.draw_engine.ui.ColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only reads the states and never writes them. Each field gets weight 0.2, so the five fields
 * share the row's width equally.
 */
@Composable
fun ColorInfoPanel(
    modifier: Modifier = Modifier,
    hex: MutableState<String> = remember { mutableStateOf("4D00D4"); },
    red: MutableState<String> = remember { mutableStateOf("255"); },
    green: MutableState<String> = remember { mutableStateOf("255"); },
    blue: MutableState<String> = remember { mutableStateOf("255"); },
    alpha: MutableState<Float> = remember { mutableStateOf(100f); }
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        InfoPanel(
            modifier = Modifier.weight(0.2f),
            value = hex.value,
            label = "HEX"
        )

        InfoPanel(
            modifier = Modifier.weight(0.2f),
            value = red.value,
            label = "R"
        )

        InfoPanel(
            modifier = Modifier.weight(0.2f),
            value = green.value,
            label = "G"
        )

        InfoPanel(
            modifier = Modifier.weight(0.2f),
            value = blue.value,
            label = "B"
        )

        // Alpha is scaled by 100 and truncated, so a state of 0.5 shows "50" and 0.257 shows "25".
        InfoPanel(
            modifier = Modifier.weight(0.2f),
            value = (alpha.value* 100).toInt().toString(),
            label = "A"
        )
    }
}

@Composable
private fun InfoPanel(
    modifier: Modifier,
    value: String,
    label: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .drawBehind {
                    // drawBehind comes before padding in the chain, so the gray rounded border
                    // covers the full padded area and the 9.dp padding insets only the text.
                    drawRoundRect(
                        color = Color.Gray,
                        cornerRadius = CornerRadius(12f),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
                .padding(9.dp),
            text = value,
            fontSize = 14.sp
        )

        Text(
            modifier = Modifier.padding(top = 3.dp),
            text = label,
            fontSize = 16.sp,
            color = Color.Gray
        )
    }
}

/**
 * Each 0..1 channel is multiplied by 255 and truncated, not rounded, so red 0.3 gives 76.5, then
 * 76, then "4C". Alpha is left out, and startSymbol such as "#" is prefixed to the result.
 */
fun Color.toHex(startSymbol: String = ""): String {
    return String.format(
        "$startSymbol%02X%02X%02X",
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )
}

@Composable
@Preview
private fun Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the parameter defaults, so the preview shows the remembered starting values.
        ColorInfoPanel(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

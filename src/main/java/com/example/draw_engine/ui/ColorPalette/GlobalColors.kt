/*
 * Shows a fixed palette of fifteen opaque colors as a horizontally scrolling row of circular
 * swatches. The GlobalColors composable reads the colors in a fixed order from the private object
 * of the same name. It outlines whichever swatch equals the dominantColor passed in and reports a
 * tap by calling onHexChange with that swatch's color. It keeps no selection of its own, so the
 * outline moves only when the caller passes a new dominantColor.
 */
package com.example.draw_engine.ui.ColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each value is a 32-bit ARGB literal whose top byte 0xFF makes it fully opaque.
 */
private object GlobalColors{
    val Red = Color(0xFFD0021B)
    val Orange = Color(0xFFF5A623)
    val Yellow = Color(0xFFF8E71C)
    val Brown = Color(0xFF8B572A)
    val Green =  Color(0xFF7ED321)
    val DarkGreen = Color(0xFF417505)
    val Violet = Color(0xFFBD10E0)
    val DarkViolet = Color(0xFF9013FE)
    val Blue = Color(0xFF4A90E2)
    val LightBlue = Color(0xFF50E3C2)
    val LightGreen = Color(0xFFB8E986)
    val Black = Color(0xFF000000)
    val DarkGray = Color(0xFF4A4A4A)
    val Gray = Color(0xFF9B9B9B)
    val White = Color(0xFFFFFFFF)
}

/**
 * A scrollable row of the swatches above; the swatch equal to dominantColor is outlined, and a tap
 * hands the swatch's color to onHexChange.
 */
@Composable
fun GlobalColors(modifier: Modifier, dominantColor: Color, onHexChange: (Color) -> Unit) {
    // List order is the left-to-right order of the swatches in the row.
    val swatches = with(GlobalColors) {
        listOf(Red, Orange, Yellow, Brown, Green, DarkGreen, Violet, DarkViolet, Blue, LightBlue,
            LightGreen, Black, DarkGray, Gray, White)
    }
    // Fifteen 28dp swatches with fourteen 6dp gaps need 504dp, so the row scrolls when it is
    // narrower.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outline test is exact Color equality, so a dominantColor not identical to any swatch
        // leaves every swatch with the thin light-gray border.
        swatches.forEach { color ->
            Box(
                Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(color)
                    .border(
                        width = if (color == dominantColor) 2.dp else 1.dp,
                        color = if (color == dominantColor) Color.Black else Color.LightGray,
                        shape = CircleShape
                    )
                    .clickable { onHexChange(color) }
            )
        }
    }
}

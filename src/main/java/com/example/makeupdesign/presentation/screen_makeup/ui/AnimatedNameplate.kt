/*
 * Draws a small badge with rounded top-start and bottom-end corners whose background is a
 * horizontal gradient that cycles without end. AnimateGradient drives two colours from one
 * infinite transition, each an 8-second keyframe loop over a shared palette with one lagging the
 * other. It reads both current values into a Brush on every frame and paints that brush behind the
 * caller's content. NewCollection uses it for a fixed 27 by 12dp tag with white "NEW" text.
 */
package com.example.makeupdesign.presentation.screen_makeup.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NewCollection() {
    AnimateGradient(Modifier.size(27.dp, 12.dp)) {
        Text("NEW", fontSize = 8.sp, color = Color.White)
    }
}

@Composable
fun AnimateGradient(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Both colours hang off this one transition, so they advance in step and restart together.
    val infiniteTransition = rememberInfiniteTransition()
    val color1 = infiniteTransition.animateColor(
        initialValue = Color(0xFF0B0915),
        targetValue = Color(0xFFFF7280),
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 8000
                // Stops fall every 2000ms with linear easing. The last stop equals the first, so
                // RepeatMode.Restart loops without a visible jump.
                Color(0xFF0B0915) at 0 using LinearEasing
                Color(0xFFFF7280) at 2000 using LinearEasing
                Color(0xFFFF8C2F) at 4000 using LinearEasing
                Color(0xFF0C0A16) at 6000 using LinearEasing
                Color(0xFF0B0915) at 8000 using LinearEasing

            },
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    val color2 = infiniteTransition.animateColor(
        initialValue = Color(0xFF5C50BF),
        targetValue = Color(0xFF0B0915),
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 8000
                // color2 trails color1 by two seconds: it reaches FF7280 at 4000ms, which color1
                // reached at 2000ms, so each colour moves from the left edge to the right.
                Color(0xFF5C50BF) at 0 using LinearEasing
                Color(0xFF0B0915) at 2000 using LinearEasing
                Color(0xFFFF7280) at 4000 using LinearEasing
                Color(0xFFFF8C2F) at 6000 using LinearEasing
                Color(0xFF5C50BF) at 8000 using LinearEasing
            },
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // Reading .value here subscribes this composable to both animations, so the brush is rebuilt
    // each frame. color1 forms the left edge and color2 the right.
    val gradient = Brush.horizontalGradient(
        0.00f to color1.value,
        1.00f to color2.value
    )

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp))
            .background(gradient),
        content = content
    )
}

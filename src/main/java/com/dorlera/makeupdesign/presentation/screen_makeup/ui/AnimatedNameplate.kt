/*
 * Draws a rounded box whose horizontal gradient endlessly cycles through a fixed set of colours,
 * and uses it for a small "new collection" badge. A single infinite transition drives two animated
 * colours. On each frame the Box background rebuilds its gradient from their current values and
 * draws the caller's content on top.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.ui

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorlera.makeupdesign.R

/**
 * Builds the badge from a 27×12dp animated box with a centred 8sp white label taken from the
 * new_collection string resource.
 */
@Preview
@Composable
fun NewCollection() {
    AnimateGradient(
        modifier = Modifier.size(
            width = 27.dp,
            height = 12.dp
        )
    ) {
        Text(
            text = stringResource(id = R.string.new_collection),
            style = TextStyle(
                fontSize = 8.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight(500),
                color = Color(0xFFFFFFFF),
            ),
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}

@Composable
fun AnimateGradient(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Both colours hang off this one transition, so they advance on the same clock and stay in
    // step.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Keyframes at 0, 2, 4, 6 and 8 seconds are joined linearly, so at 1000ms the colour is
    // halfway between the first two stops. The 8-second value equals the 0 value, so restarting
    // does not jump.
    val firstColor by infiniteTransition.animateColor(
        initialValue = Color(0xff0b0915),
        targetValue = Color(0xffff7280),
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 8_000 // Adjust the duration of the animation
                Color(0xff0b0915) at 0 using LinearEasing
                Color(0xffff7280) at 2_000 using LinearEasing
                Color(0xffff8c2f) at 4_000 using LinearEasing
                Color(0xff0c0a16) at 6_000 using LinearEasing
                Color(0xff0b0915) at 8_000 using LinearEasing
            },
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // This colour hits the first colour's 0, 2 and 4-second values two seconds later, so the right
    // edge trails the left and the colours appear to sweep across.
    val secondColor by infiniteTransition.animateColor(
        initialValue = Color(0xff5c50bf),
        targetValue = Color(0xff0b0915),
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 8_000 // Adjust the duration of the animation
                Color(0xff5c50bf) at 0 using LinearEasing
                Color(0xff0b0915) at 2_000 using LinearEasing
                Color(0xffff7280) at 4_000 using LinearEasing
                Color(0xffff8c2f) at 6_000 using LinearEasing
                Color(0xff5c50bf) at 8_000 using LinearEasing
            },
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // Only the top-start and bottom-end corners are rounded. The gradient runs from firstColor at
    // the left edge to secondColor at the right edge.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp))
            .background(
                brush = Brush.horizontalGradient(
                    *listOf(
                        0.0f to firstColor,
                        1.0f to secondColor
                    ).toTypedArray()
                )
            )
    ) {
        // Content runs in BoxScope, so callers can use align, as NewCollection does.
        content()
    }
}

/*
 * Draws a rounded, shadowed card with a white gradient that shows three fixed offer texts (a
 * headline, a subline and a starred line) above content passed in by the caller. Sizes and spacing
 * come from the SizeClass: the `isWide` flag and the tablet check set the width and outer padding,
 * and the height checks set corner radius and font sizes. The same `modifier` goes on both the
 * outer Box and the inner Column. The caller's ScrollState drives the column's scrolling.
 */
package com.example.makeupdesign.presentation.offers.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.ui.SizeClass

/**
 * `isWide` defaults to false, so callers that leave it out get the layout picked by the size
 * class.
 */
@Composable
fun OfferContainer(
    sizeClass: SizeClass,
    modifier: Modifier,
    scrollState: ScrollState,
    isWide: Boolean = false,
    content: @Composable () -> Unit
) {
    // `isWide` wins over the size class and always gives 24dp corners. Otherwise compact or normal
    // height gives 12dp and any other height gives 24dp. The same shape goes to both shadow and
    // background, so the shadow follows the rounded outline.
    val shapeOfContainer = when {
        isWide -> RoundedCornerShape(24.dp)
        else -> when {
            sizeClass.isCompactHeight() -> RoundedCornerShape(12.dp)
            sizeClass.isNormalHeight() -> RoundedCornerShape(12.dp)
            else -> RoundedCornerShape(24.dp)
        }
    }

    // Width comes first, then padding, then shadow and background. Because the padding sits before
    // the shadow and background, the padding ends up as an empty margin outside the card.
    Box(
        modifier = modifier
            .then(
                if (isWide) {
                    // A wide card takes 56% of the width it is offered. For example, an 800dp
                    // parent gives 448dp.
                    Modifier.fillMaxWidth(0.56f)
                } else {
                    when {
                        // On a tablet the card takes 75% of the width, so 800dp gives 600dp. Other
                        // devices use the full width.
                        sizeClass.isTablet() -> Modifier.fillMaxWidth(0.75f)
                        else -> Modifier.fillMaxWidth()
                    }
                }
            )
            .then(
                if (isWide) {
                    // A wide card has no start inset, a 24dp end inset and 16dp above and below.
                    Modifier.padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 16.dp
                    )
                } else {
                    // A non-tablet card gets 16dp side insets and a tablet card gets none. Both
                    // get a 23dp bottom margin and no top margin.
                    Modifier.padding(
                        start = if (sizeClass.isTablet()) 0.dp else 16.dp,
                        top = 0.dp,
                        end = if (sizeClass.isTablet()) 0.dp else 16.dp,
                        bottom = 23.dp
                    )
                }
            )
            .shadow(
                elevation = 2.dp,
                shape = shapeOfContainer
            )
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to Color.White.copy(alpha = 0.95f),
                        0.4f to Color.White
                    )
                ),
                shape = shapeOfContainer
            )
    ) {
        // Scrolling is applied before the horizontal padding, so the 32dp (tablet) or 16dp padding
        // lies inside the scrolling area.
        Column(
            modifier = modifier.verticalScroll(scrollState).padding(
                horizontal = when {
                    sizeClass.isTablet() -> 32.dp
                    else -> 16.dp
                }
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text is shown in upper case. On compact or normal height it gets 12dp top
            // spacing and 22sp text; on other heights it gets 30dp and 32sp.
            Text(
                text = stringResource(R.string.offer_text_1).uppercase(),
                modifier = Modifier.padding(
                    top = when {
                        sizeClass.isCompactHeight() -> 12.dp
                        sizeClass.isNormalHeight() -> 12.dp
                        else -> 30.dp
                    }
                ),
                color = Color(0xFF3D005A),
                fontSize = when {
                    sizeClass.isCompactHeight() -> 22.sp
                    sizeClass.isNormalHeight() -> 22.sp
                    else -> 32.sp
                },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The top spacing here follows the tablet check, while the font size follows the
            // height checks.
            Text(
                text = stringResource(R.string.offer_text_2).uppercase(),
                modifier = Modifier.padding(
                    top = when {
                        sizeClass.isTablet() -> 20.dp
                        else -> 6.dp
                    }
                ),
                color = Color(0xFF3D005A),
                fontSize = when {
                    sizeClass.isCompactHeight() -> 13.sp
                    sizeClass.isNormalHeight() -> 13.sp
                    else -> 16.sp
                },
                textAlign = TextAlign.Center,
            )
            Row(
                modifier = Modifier.padding(top = when {
                    sizeClass.isTablet() -> 22.dp
                    else -> 4.dp
                }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null contentDescription, accessibility services treat the star as
                // decoration only.
                Icon(
                    painter = painterResource(R.drawable.offer_star_icon),
                    contentDescription = null,
                    modifier = Modifier.height(22.dp).padding(end = 2.dp),
                    tint = Color(0xFFE467FF)
                )
                Text(
                    text = stringResource(R.string.offer_text_3),
                    color = Color(0xFFE467FF),
                    fontSize = when {
                        sizeClass.isCompactHeight() -> 12.sp
                        sizeClass.isNormalHeight() -> 12.sp
                        else -> 16.sp
                    },
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // The caller's content comes last in the same scrolling column, so it is centred and
            // padded the same way as the texts above it.
            content()
        }
    }
}

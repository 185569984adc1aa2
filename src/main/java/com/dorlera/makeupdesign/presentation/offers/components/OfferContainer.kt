/*
 * Draws a promotional offer card whose width and height are fractions of its parent, picked from
 * the SizeClass flags. The card holds a scrollable column: two uppercase headline texts, a pink
 * starred highlight line, then whatever content the caller passes in. The compact/normal height
 * flags switch between a smaller variant (12dp corners, smaller fonts, tighter top padding) and a
 * larger one (24dp corners, larger fonts). The tablet flag separately controls height and some
 * text padding.
 */
package com.dorlera.makeupdesign.presentation.offers.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import com.dorlera.makeupdesign.domain.ui.SizeClass

@Composable
fun OfferContainer(
    sizeClass: SizeClass,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Width is 0.75 of the parent only when the height is neither compact nor normal, and 0.9
    // otherwise. Height is 0.46 on tablets and 0.5 otherwise. The bottom padding comes before
    // shadow and background, so the 23dp gap sits below the painted card rather than inside it.
    // The shadow and background use the same shape so the shadow follows the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth(if (!sizeClass.isCompactHeight && !sizeClass.isNormalHeight) 0.75f else 0.9f)
            .fillMaxHeight(if (sizeClass.isTablet) 0.46f else 0.5f)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 23.dp
            )
            .shadow(
                elevation = 2.dp,
                shape = if (sizeClass.isCompactHeight || sizeClass.isNormalHeight) RoundedCornerShape(12.dp) else RoundedCornerShape(24.dp)
            )
            .background(
                shape = if (sizeClass.isCompactHeight || sizeClass.isNormalHeight) RoundedCornerShape(12.dp) else RoundedCornerShape(24.dp),
                brush = Brush.verticalGradient(
                    0f to Color.White.copy(alpha = 0.95f),
                    0.4f to Color.White
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The vertical scroll lets the texts plus caller content overflow the fractional height
        // without clipping. rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The localized string is uppercased at display time, so translations need no
            // uppercase copies. The font is 22sp in the small variant and 32sp otherwise.
            Text(
                stringResource(R.string.offer_text_1).uppercase(),
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = if (sizeClass.isCompactHeight || sizeClass.isNormalHeight) 12.dp else 30.dp,
                        end = 10.dp,
                        bottom = 0.dp
                    ),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = if (sizeClass.isCompactHeight || sizeClass.isNormalHeight) 22.sp else 32.sp,
                textAlign = TextAlign.Center
            )
            // Tablets get wider side padding (36dp instead of 10dp), which narrows this text
            // block, and more space above it.
            Text(
                stringResource(R.string.offer_text_2).uppercase(),
                modifier = Modifier
                    .padding(
                        start = if (sizeClass.isTablet) 36.dp else 10.dp,
                        top = if (sizeClass.isTablet) 20.dp else 6.dp,
                        end = if (sizeClass.isTablet) 36.dp else 10.dp,
                        bottom = 0.dp
                    ),
                color = Color.Black,
                fontSize = if (sizeClass.isCompactHeight || sizeClass.isNormalHeight) 13.sp else 16.sp,
                textAlign = TextAlign.Center
            )
            // The icon and its label sit together on one row, centred vertically; the row itself
            // is centred by the column.
            Row(
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = if (sizeClass.isTablet) 22.dp else 4.dp,
                        end = 10.dp,
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription makes accessibility services skip the star, which is
                // decorative. Its tint matches the text colour beside it.
                Icon(
                    painter = painterResource(R.drawable.offer_star_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .height(22.dp)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 2.dp,
                            bottom = 0.dp
                        ),
                    tint = Color(0xFFFF5CA0)
                )
                Text(
                    stringResource(R.string.offer_text_3),
                    color = Color(0xFFFF5CA0),
                    fontSize = if (sizeClass.isCompactHeight || sizeClass.isNormalHeight) 12.sp else 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Caller content is placed last, centred horizontally, and scrolls together with the
            // offer texts.
            content()
        }
    }
}

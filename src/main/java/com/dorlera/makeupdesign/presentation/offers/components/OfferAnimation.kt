/*
 * Draws two side-by-side columns of face images that scroll vertically forever in opposite
 * directions. OfferAnimation sizes a Box and places two ScrollingModels in it, each inset from one
 * side. Each ScrollingModels owns a pager with a very large page count. A coroutine moves it one
 * page every five seconds, and page numbers wrap onto six drawables.
 */
package com.dorlera.makeupdesign.presentation.offers.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ui.SizeClass

@Composable
fun OfferAnimation(
    sizeClass: SizeClass,
    modifier: Modifier = Modifier,
    isTabletMode: Boolean = false
) {
    // Tablet mode narrows the box to 44% of the width at full height. Otherwise it takes the full
    // width and 95% of the height.
    Box(modifier.then(
        if (isTabletMode) Modifier.fillMaxWidth(0.44f) else Modifier.fillMaxWidth()
    ).fillMaxHeight(if (isTabletMode) 1f else 0.95f)) {
            // This column is inset from the end and the next from the start by the same amount, so
            // they overlap whenever the box is wider than twice the inset, e.g. more than 346 dp
            // on phones.
            ScrollingModels(
                sizeClass,
                Modifier.padding(end = if (sizeClass.isTablet) 184.dp else 173.dp)
            )
            // With isReversed false, this column starts on the last page and steps downward, so it
            // moves opposite to the first column.
            ScrollingModels(
                sizeClass,
                Modifier.padding(start = if (sizeClass.isTablet) 184.dp else 173.dp),
                isReversed = false
            )

    }
}

@Composable
private fun ScrollingModels(
    sizeClass: SizeClass,
    modifier: Modifier = Modifier,
    isReversed: Boolean = true,
    imagesRes: List<Int> = remember {
        if (isReversed) listOf(
            R.drawable.offer_faces_animation_up_1,
            R.drawable.offer_faces_animation_up_2,
            R.drawable.offer_faces_animation_up_3,
            R.drawable.offer_faces_animation_up_4,
            R.drawable.offer_faces_animation_up_5,
            R.drawable.offer_faces_animation_up_6
        ) else listOf(
            R.drawable.offer_faces_animation_down_1,
            R.drawable.offer_faces_animation_down_2,
            R.drawable.offer_faces_animation_down_3,
            R.drawable.offer_faces_animation_down_4,
            R.drawable.offer_faces_animation_down_5,
            R.drawable.offer_faces_animation_down_6
        )
    },
) {
    // Large page count so the pager appears to scroll endlessly in either direction
    val infiniteCount = 10000
    // Starting at one end leaves 9999 steps in the scrolling direction, about 13.9 hours at five
    // seconds per step.
    val startPage = if (isReversed) 0 else infiniteCount - 1
    val pagerState = rememberPagerState(
        initialPage = startPage,
        pageCount = { infiniteCount }
    )

    // Keyed on Unit, the loop runs for as long as this composable stays composed. Each call
    // suspends until its 5000 ms linear tween ends, so the pages move at a steady speed with no
    // pause between steps.
    LaunchedEffect(Unit) {
        while (true) {
            pagerState.animateScrollToPage(
                page = if (isReversed) {
                    pagerState.currentPage + 1
                } else {
                    pagerState.currentPage - 1
                },
                animationSpec = tween(
                    durationMillis = 5000,
                    easing = LinearEasing
                )
            )
        }
    }
    // Compact and normal heights both use a 245 dp page slot, and any other height uses 260 dp.
    val height = if (sizeClass.isCompactHeight) 245.dp else if (sizeClass.isNormalHeight) 245.dp else 260.dp
    VerticalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        pageSize = PageSize.Fixed(height),
        pageSpacing = 0.dp
    ) { page ->
        val actualIndex = page % imagesRes.size
        // Each image is drawn 15 or 20 dp taller than its page slot.
        val itemModifier = Modifier.height(if (sizeClass.isCompactHeight) 260.dp else if (sizeClass.isNormalHeight) 260.dp else 280.dp).fillMaxWidth()
        // The page number wraps onto the six images, e.g. page 9999 % 6 = 3 picks the fourth
        // drawable.
        AsyncImage(
            model = imagesRes[actualIndex],
            contentDescription = null,
            modifier = itemModifier
        )
    }
}

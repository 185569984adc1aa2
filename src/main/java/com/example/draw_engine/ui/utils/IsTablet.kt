/*
 * Classifies the device as a tablet from the current screen size in dp, using a different width
 * and height bar for each orientation.
 */
package com.example.draw_engine.ui.utils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Portrait: at least 600 x 900 dp; landscape: at least 840 x 480 dp.
 */
@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp
    val height = configuration.screenHeightDp
    // Any orientation that is not landscape uses the portrait bar.
    return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        width >= 840 && height >= 480
    } else {
        width >= 600 && height >= 900
    }
}

/*
 * Sorts the screen into width and height buckets plus an orientation, and derives from them
 * whether the layout counts as a tablet. Instances come from the Android Configuration through
 * from(), and the getters compare the stored ints against the companion constants.
 */
package com.dorlera.makeupdesign.domain.ui

import android.content.res.Configuration

/**
 * With the defaults (portrait, normal width, normal height), isTablet is false, because portrait
 * needs expanded height.
 */
data class SizeClass(
    val orientation: String = PORTRAIT,
    val width: Int = NORMAL,
    val height: Int = NORMAL
) {
    val isCompactWidth: Boolean
        get() = width == COMPACT
    val isNormalWidth: Boolean
        get() = width == NORMAL
    val isExpandedWidth: Boolean
        get() = width == EXPANDED
    val isCompactHeight: Boolean
        get() = height == COMPACT
    val isNormalHeight: Boolean
        get() = height == NORMAL
    val isExpandedHeight: Boolean
        get() = height == EXPANDED

    /**
     * In landscape the device needs expanded width and at least normal height; in portrait it
     * needs at least normal width and expanded height. For example, portrait at 700x1000 dp gives
     * NORMAL and EXPANDED, so the result is true.
     */
    val isTablet: Boolean
        get() {
            val widthCheck =
                if (orientation == LANDSCAPE) {
                    isExpandedWidth
                } else {
                    isNormalWidth || isExpandedWidth
                }
            val heightCheck =
                if (orientation == LANDSCAPE) {
                    isNormalHeight || isExpandedHeight
                } else {
                    isExpandedHeight
                }
            return widthCheck && heightCheck
        }

    companion object {
        const val COMPACT = 0
        const val NORMAL = 1
        const val EXPANDED = 2
        const val PORTRAIT = "portrait"
        const val LANDSCAPE = "landScape"

        fun from(configuration: Configuration): SizeClass {
            val screenWidthDp = configuration.screenWidthDp
            val screenHeightDp = configuration.screenHeightDp
            val orientation = configuration.orientation // Get orientation

            // Every orientation other than portrait, including undefined, maps to LANDSCAPE.
            val orientationValue = if (orientation == Configuration.ORIENTATION_PORTRAIT) PORTRAIT else LANDSCAPE

            val widthValue = when {
                screenWidthDp < 600 -> COMPACT  // Compact: Less than 600dp
                screenWidthDp < 840 -> NORMAL   // Normal: 600dp to 839dp
                else -> EXPANDED                // Expanded: 840dp or more
            }

            // Height uses thresholds of 480 and 900, not the width thresholds of 600 and 840. For
            // example, 850 dp gives NORMAL height but EXPANDED width.
            val heightValue = when {
                screenHeightDp < 480 -> COMPACT  // Compact: Less than 480dp
                screenHeightDp < 900 -> NORMAL   // Normal: 480dp to 899dp
                else -> EXPANDED                 // Expanded: 900dp or more
            }

            return SizeClass(orientationValue, widthValue, heightValue)
        }
    }
}

/*
 * Classifies the screen from an Android Configuration into an orientation string plus width and
 * height buckets. The is* helpers and isTablet read only those three fields. The default
 * constructor yields portrait, normal, normal without looking at any device.
 */
package com.example.makeupdesign.domain.ui

import android.content.res.Configuration

data class SizeClass(
    val orientation: String = PORTRAIT,
    val width: Int = NORMAL,
    val height: Int = NORMAL
) {
    companion object {
        fun from(configuration: Configuration): SizeClass {
            val widthDp = configuration.screenWidthDp
            val heightDp = configuration.screenHeightDp

            // Every orientation value other than portrait, including undefined, becomes LANDSCAPE.
            val orientation = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) PORTRAIT else LANDSCAPE

            // A width below 600 dp is COMPACT, 600 to 839 is NORMAL and 840 or more is EXPANDED,
            // so 700 dp gives NORMAL.
            val width = when {
                widthDp < 600 -> COMPACT
                widthDp < 840 -> NORMAL
                else -> EXPANDED
            }

            // Height uses its own cut points of 480 and 900 dp, so a 600 dp height is NORMAL.
            val height = when {
                heightDp < 480 -> COMPACT
                heightDp < 900 -> NORMAL
                else -> EXPANDED
            }

            return SizeClass(
                orientation = orientation,
                width = width,
                height = height
            )
        }

        const val PORTRAIT = "portrait"
        const val LANDSCAPE = "landScape"

        const val COMPACT = 0
        const val NORMAL = 1
        const val EXPANDED = 2
    }

    fun isCompactWidth(): Boolean {
        return width == COMPACT
    }

    fun isNormalWidth(): Boolean {
        return width == NORMAL
    }

    fun isExpandedWidth(): Boolean {
        return width == EXPANDED
    }

    fun isCompactHeight(): Boolean {
        return height == COMPACT
    }

    fun isNormalHeight(): Boolean {
        return height == NORMAL
    }

    fun isExpandedHeight(): Boolean {
        return height == EXPANDED
    }

    /**
     * Orientation decides which axis must be large. Landscape needs an EXPANDED width and a height
     * of at least NORMAL. Portrait needs a width of at least NORMAL and an EXPANDED height, so 800
     * by 1000 dp qualifies and 800 by 850 does not.
     */
    fun isTablet(): Boolean {
        val widthCondition = if (orientation == LANDSCAPE) isExpandedWidth() else (isNormalWidth() || isExpandedWidth())
        val heightCondition = if (orientation == LANDSCAPE) (isNormalHeight() || isExpandedHeight()) else isExpandedHeight()
        return widthCondition && heightCondition
    }
}

/*
 * Describes one makeup tool for the picker: its name and icon resources, its colour names, icons
 * and Color values grouped by theme, and several flags. The adapter-facing methods choose the
 * icon's ConstraintLayout params from toolId, and resolve colour data either per theme or from the
 * first group, depending on hasColorForEveryCollection.
 */
package com.dorlera.makeupdesign.domain.tool

import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.data.face.dp
import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryBinding
import com.dorlera.makeupdesign.domain.ToolParams

/**
 * The secondary constructor forwards by position, so hasColor sets isNew, hasEgg sets
 * hasSpecialLayoutParams, worked sets hasColorForEveryCollection and hasErase sets isNeedColor.
 */
data class ToolEntity(
    val toolName: Int,
    val toolIcon: List<Int>,
    val colorsNames: List<List<Int>>,
    val colorsIcons: List<List<Int>>,
    val toolId: Int,
    val isNew: Boolean,
    val hasSpecialLayoutParams: Boolean,
    val hasColorForEveryCollection: Boolean,
    val toolParams: ToolParams,
    val colors: List<List<Color>>,
    val isFillNeeded: Boolean,
    val isNeedColor: Boolean = true
) {
    /**
     * The names ToolSettings builds its tools with (toolParams leads so the JVM signature differs).
     */
    constructor(
        toolParams: ToolParams, nameId: Int, iconIdList: List<Int>, eggItemNameIdList: List<List<Int>>,
        eggItemImageIdList: List<List<Int>>, toolType: Int, hasColor: Boolean, hasEgg: Boolean, worked: Boolean,
        colorList: List<List<Color>>, hasFill: Boolean, hasErase: Boolean = true
    ) : this(
        nameId, iconIdList, eggItemNameIdList, eggItemImageIdList, toolType, hasColor, hasEgg, worked,
        toolParams, colorList, hasFill, hasErase
    )

    // Layout of the tool icon depends on the tool id
    fun getSpecialLayoutParams(binding: ItemMakeupToolCategoryBinding): ConstraintLayout.LayoutParams {
        // Every sized branch ties the icon's start and end to binding.background; an unlisted id
        // gets wrap_content params with no constraints at all.
        return when (toolId) {
            2, 3 -> {
                ConstraintLayout.LayoutParams(54.dp, 54.dp).apply {
                    topToTop = binding.background.id
                    bottomToBottom = binding.background.id
                    startToStart = binding.background.id
                    endToEnd = binding.background.id
                }
            }

            // All ids in this group share one 70dp square centred on the background.
            40, 50, 60, 70, 80, 91, 93 -> {
                ConstraintLayout.LayoutParams(70.dp, 70.dp).apply {
                    topToTop = binding.background.id
                    bottomToBottom = binding.background.id
                    startToStart = binding.background.id
                    endToEnd = binding.background.id
                }
            }

            // A short icon held 23dp above the background's bottom, while its top is tied to the
            // root rather than the background.
            90 -> {
                ConstraintLayout.LayoutParams(43.dp, 27.dp).apply {
                    bottomToBottom = binding.background.id
                    startToStart = binding.background.id
                    endToEnd = binding.background.id
                    topToTop = binding.root.id
                    bottomMargin = 23.dp
                    horizontalBias = 0.5f
                }
            }

            // verticalBias 1 pushes this tall icon down to 5dp above the background's bottom,
            // centred horizontally.
            6 -> {
                ConstraintLayout.LayoutParams(41.dp, 76.dp).apply {
                    bottomMargin = 5.dp
                    bottomToBottom = binding.background.id
                    startToStart = binding.background.id
                    endToEnd = binding.background.id
                    topToTop = binding.root.id
                    verticalBias = 1f
                    horizontalBias = 0.5f
                }
            }

            7 -> {
                ConstraintLayout.LayoutParams(40.dp, 37.dp).apply {
                    topToTop = binding.background.id
                    bottomToBottom = binding.background.id
                    startToStart = binding.background.id
                    endToEnd = binding.background.id
                }
            }

            else -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

    }

    /**
     * theme indexes colorsIcons directly, so an out-of-range theme throws here, unlike getColor;
     * without per-theme lists the theme is ignored and first() is used, which throws on an empty
     * list.
     */
    fun getColorsIcons(theme: Int): List<Int> {
        return if (hasColorForEveryCollection) colorsIcons[theme] else colorsIcons.first()
    }

    /**
     * Same selection and failure cases as getColorsIcons, applied to colorsNames.
     */
    fun getColorsNames(theme: Int): List<Int> {
        return if (hasColorForEveryCollection) colorsNames[theme] else colorsNames.first()
    }

    /**
     * Falls back to a default Color() when the theme or position is out of range, e.g. position 5
     * on a four-colour list.
     */
    fun getColor(position: Int, theme: Int): Color {
        return if (hasColorForEveryCollection){
            colors.getOrNull(theme)?.getOrNull(position) ?: Color()
        }else{
            colors.firstOrNull()?.getOrNull(position) ?: Color()
        }
    }
}

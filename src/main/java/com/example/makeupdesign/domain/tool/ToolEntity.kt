/*
 * Describes one makeup tool in a picker, with integer ids for its name and icons, colour names,
 * icons and values grouped by theme collection, and flags for layout and fill.
 * getSpecialLayoutParams builds the icon's constraint params inside an item binding from toolId.
 * The colour getters use the list for the given theme, or the first list for every theme when
 * hasColorForEveryCollection is false.
 */
package com.example.makeupdesign.domain.tool

import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlera.makeupdesign.databinding.ItemMakeupToolCategoryBinding
import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.data.face.getDp
import com.example.makeupdesign.domain.ToolParams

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
    val isNeedColor: Boolean = true,
) {
    /**
     * Builds new params on each call, with sizes converted by getDp. Most cases centre the icon on
     * binding.background by tying all four sides to it. Any toolId not listed gets wrap-content
     * params with no constraints.
     */
    fun getSpecialLayoutParams(binding: ItemMakeupToolCategoryBinding): ConstraintLayout.LayoutParams {
        val params = when (toolId){
            2 -> ConstraintLayout.LayoutParams(54.getDp(), 54.getDp()).apply {
                topToTop = binding.background.id
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
            }
            3 -> ConstraintLayout.LayoutParams(54.getDp(), 54.getDp()).apply {
                topToTop = binding.background.id
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
            }
            // The top is tied to the root and the bottom to the background with vertical bias 1,
            // so the 41 by 76 icon sits at the bottom of that span, raised 5 dp by its margin.
            6 -> ConstraintLayout.LayoutParams(41.getDp(), 76.getDp()).apply {
                bottomMargin = 5.getDp()
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
                topToTop = binding.root.id
                verticalBias = 1F
                horizontalBias = 0.5F
            }
            7 -> ConstraintLayout.LayoutParams(40.getDp(), 37.getDp()).apply {
                topToTop = binding.background.id
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
            }
            40, 50, 60, 70, 80, 93 -> ConstraintLayout.LayoutParams(70.getDp(), 70.getDp()).apply {
                topToTop = binding.background.id
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
            }
            // Uses the same span as tool 6 but keeps the default vertical bias, so the 43 by 27
            // icon stays centred there, with a 23 dp bottom margin.
            90 -> ConstraintLayout.LayoutParams(43.getDp(), 27.getDp()).apply {
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
                topToTop = binding.root.id

                bottomMargin = 23.getDp()

                horizontalBias = 0.5F
            }
            91 -> ConstraintLayout.LayoutParams(70.getDp(), 70.getDp()).apply {
                topToTop = binding.background.id
                bottomToBottom = binding.background.id
                startToStart = binding.background.id
                endToEnd = binding.background.id
            }
            else -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return params
    }

    /**
     * When collections differ, theme indexes colorsIcons directly and must be in range. Otherwise
     * theme is ignored and the first list, which must exist, is returned.
     */
    fun getColorsIcons(theme: Int): List<Int> {
        return if (hasColorForEveryCollection) {
            colorsIcons[theme]
        } else {
            colorsIcons.first()
        }
    }

    fun getColorsNames(theme: Int): List<Int> {
        return if (hasColorForEveryCollection) {
            colorsNames[theme]
        } else {
            colorsNames.first()
        }
    }

    /**
     * Unlike the name and icon getters, this one does not throw on bad indexes. With three
     * collections, theme 5 or a position past the end returns a default Color().
     */
    fun getColor(position: Int, theme: Int): Color {
        val collection = if (hasColorForEveryCollection) {
            colors.getOrNull(theme)
        } else {
            colors.firstOrNull()
        }
        return collection?.getOrNull(position) ?: Color()
    }

}

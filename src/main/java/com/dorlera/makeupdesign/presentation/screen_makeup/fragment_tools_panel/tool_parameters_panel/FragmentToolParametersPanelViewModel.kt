/*
 * Holds the brush settings of a drawing panel, which are size, alpha, colour and a ToolParams
 * object, and writes every change into the shared ControlPanel object, where other code reads
 * them. Choosing a category can pick a preset ToolParams for brush positions 12–16 and then set a
 * brush type from the current tool id, but only after a subscription or theme check passes.
 * Clicking an item recomputes alpha and colour for that position, and ControlPanel.toolColor
 * receives a copy. The fill and water toggles switch ControlPanel between fill mode, water
 * settings from the repository, and this panel's own parameters.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import androidx.lifecycle.ViewModel
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FragmentToolParametersPanelViewModel(
    private val localRepository: IDataRepository,
    private val billingContract: BillingContract
):
    ViewModel() {

    /**
     * The setter stores the same reference in ControlPanel.toolParams, so a later brushType
     * assignment through toolParameters also changes what ControlPanel holds.
     */
    var toolParameters: ToolParams? = null
        set(value) {
            ControlPanel.toolParams = value
            field = value
        }
    /**
     * Read only in setCurrentCategory, and only when chosenTheme is 5.
     */
    var isNewCollectionUnlocked: () -> (Boolean) = { true }

    /**
     * It starts at 0. It becomes null when a non-brush category is chosen, holds the clicked
     * position after onItemClick, and becomes -1 when water is switched on.
     */
    private val _currentToolState = MutableStateFlow<Int?>(0)
    val currentToolState: StateFlow<Int?> = _currentToolState

    private var currentCategory = 1
    var currentItemsIconsList: List<Int> = listOf()
    var currentItemsNamesList: List<Int> = listOf()
    /**
     * The custom setter runs only when the whole MutableStateFlow is replaced. Writing
     * currentAlpha.value does not call setMainAlpha.
     */
    var currentAlpha = MutableStateFlow(50)
        set(value) {
            field = value
            setMainAlpha(currentAlpha.value)
        }

    private var currentTool = -1
    /**
     * As with currentAlpha, writing currentSize.value skips this setter, which is why
     * setNewCurrentSize calls ControlPanel.setCurrentSize itself.
     */
    var currentSize = MutableStateFlow(0)
        set(value) {
            field = value
            ControlPanel.setCurrentSize(currentSize.value)
        }
    var currentColor = Color()

    /**
     * This predicate and the ones below compare ControlPanel.currentTool's id, so each returns
     * false while no tool is set.
     */
    fun isColors() = ControlPanel.currentTool?.toolId == 9
    fun isCategoryCotton() =
        ControlPanel.currentTool?.toolId == 0 ||
                ControlPanel.currentTool?.toolId == 93 ||
                ControlPanel.currentTool?.toolId == 90

    fun isFillCategory() =
        ControlPanel.currentTool?.toolId == 93 ||
                ControlPanel.currentTool?.toolId == 90

    fun isCategoryWithoutAdditionalTools() =
        ControlPanel.currentTool?.toolId == 40 ||
                ControlPanel.currentTool?.toolId == 50 ||
                ControlPanel.currentTool?.toolId == 60 ||
                ControlPanel.currentTool?.toolId == 70 ||
                ControlPanel.currentTool?.toolId == 80 ||
                ControlPanel.currentTool?.toolId == 91

    fun isCategoryBlush() =
        ControlPanel.currentTool?.toolId == 3
    /**
     * Only categories 1, 6 and 8 check a stored fill colour. Category 3 and every other value
     * return false.
     */
    fun isFillChecked() =
        when (currentCategory) {
            1 -> {
                ControlPanel.fillColors.faceColor != null
            }

            3 -> {
                false
            }

            6 -> {
                ControlPanel.fillColors.mouthColor != null
            }

            8 -> {
                ControlPanel.fillColors.browsColor != null
            }
            else -> {
                false
            }
        }

    fun isFillNeeded() =
        ControlPanel.currentTool?.isFillNeeded ?: false

    var onBackButtonClick: () -> Unit = { }

    fun getCurrentCategoryNameResource(): Int? {
        return ControlPanel.currentTool?.toolName
    }

    /**
     * Alpha is applied before colour. Both write into currentColor and push a copy to
     * ControlPanel. If no tool is set, the colour falls back to a default Color().
     */
    private fun setCurrentTool(value: Int) {
        currentTool = value
        setMainAlpha(currentAlpha.value)
        val color = ControlPanel.currentTool?.getColor(value, ControlPanel.chosenTheme) ?: Color()
        setMainColor(color)
    }

    private fun setMainColor(value: Color) {
        // Components are copied into the existing currentColor instead of replacing it, so the
        // alpha set by setMainAlpha is kept.
        currentColor.red = value.red
        currentColor.green = value.green
        currentColor.blue = value.blue
        updateColor()
    }

    /**
     * Takes a percentage. For example, 50 passes 0.5f to getAlpha, and if getAlpha returned 0.5
     * the alpha would be 127, because 127.5 is truncated. When the tool is non-null its toolParams
     * must also be non-null, or the !! throws.
     */
    private fun setMainAlpha(value: Int) {
        if (ControlPanel.currentTool != null) {
            currentColor.alpha =
                (255 * ControlPanel.currentTool?.toolParams!!.getAlpha(value.toFloat() / 100)).toInt()
            updateColor()
        }
    }
    /**
     * ControlPanel gets a copy: the fills store the colour they are given, and a later choice
     * must not change it.
     */
    private fun updateColor() {
        ControlPanel.toolColor = Color(currentColor.alpha, currentColor.red, currentColor.green, currentColor.blue)
    }
    fun setNewCurrentSize(size: Int) {
        toolParameters?.let {
            // The input is a percentage passed to getSize as 0..1. Nothing happens while
            // toolParameters is null. ControlPanel's size, which the stamp brushes are made at,
            // follows.
            currentSize.value = it.getSize(
                size.toFloat() / 100
            )
            ControlPanel.setCurrentSize(currentSize.value)
        }
    }

    /**
     * The default argument reads ControlPanel.chosenCategoryPosition. For example, categoryId 6
     * sets currentCategory to 6 and clears the tool state. It then maps to position 14, which
     * gives ToolParams(30, 80, 0.4f, 1.0f, 14) with a chalk brush type taken from the tool id.
     */
    fun setCurrentCategory(categoryId: Int = ControlPanel.chosenCategoryPosition) {
        var clickedPosition: Int = categoryId
        // Brush buttons (11-16) keep the current category
        if (categoryId != 12 &&
            categoryId != 13 &&
            categoryId != 14 &&
            categoryId != 15 &&
            categoryId != 16 &&
            categoryId != 11
        ) {
            currentCategory = categoryId
            _currentToolState.value = null
        }
        // Categories 1–3 act as a click on position 12, and category 6 as a click on 14.
        if (categoryId == 1 || categoryId == 2 || categoryId == 3) {
            clickedPosition = 12
        }
        if (categoryId == 6) {
            clickedPosition = 14
        }
        // Category 10 is stored as 30, but its clickedPosition stays 10, so it falls to the else
        // branch below and takes the tool's own params.
        if (categoryId == 10) {
            currentCategory = 30
        }
        // If none of these holds, toolParameters and the brush type are left as they were.
        if (isSubscriptionActivated() || ControlPanel.chosenTheme == 0 ||
            (ControlPanel.chosenTheme == 5 && isNewCollectionUnlocked())
        ) {
            when (clickedPosition) {
                12 -> {
                    toolParameters = ToolParams(10, 40, 0.4f, 1.0f, 12)
                }
                13 -> {
                    toolParameters = ToolParams(5, 20, 0.4f, 1.0f, 13)
                }
                14 -> {
                    toolParameters = ToolParams(30, 80, 0.4f, 1.0f, 14)
                }
                15 -> {
                    toolParameters = ToolParams(10, 30, 0.4f, 1.0f, 15)
                }
                16 -> {
                    toolParameters = ToolParams(1, 10, 0.4f, 1.0f, 16)
                }
                else-> {
                    // This branch sets no brush type, because the when below has no case for other
                    // positions.
                    toolParameters = ControlPanel.currentTool?.toolParams
                }
            }
            // This runs after toolParameters is assigned, so the brush type lands on the new
            // object that ControlPanel also holds.
            ControlPanel.currentTool?.let {
                when (clickedPosition) {
                    12 -> {
                        toolParameters?.brushType = getWaterColorType(it.toolId)
                    }
                    13 -> {
                        toolParameters?.brushType = getPastelType(it.toolId)
                    }
                    14 -> {
                        toolParameters?.brushType = getChalkType(it.toolId)
                    }
                    15 -> {
                        toolParameters?.brushType = getMarkerType(it.toolId)
                    }
                    16 -> {
                        toolParameters?.brushType = getFeltTipType(it.toolId)
                    }
                }
            }
        }
    }

    private fun isSubscriptionActivated() =
        billingContract.isPremiumActivated()

    /**
     * The colour is pushed to ControlPanel before the state is emitted, so observers of
     * currentToolState see the updated colour.
     */
    fun onItemClick(position: Int) {
        setCurrentTool(position)
        _currentToolState.value = position
    }

    /**
     * Applies position 0 of the current tool. Because setMainAlpha dereferences toolParams, a tool
     * must already be set in ControlPanel.
     */
    fun initView() {
        setCurrentTool(0)
    }

    /**
     * Refreshes the category first. The lists get a "none" entry at index 0, so index i + 1 holds
     * the tool's colour i.
     */
    fun onFillButtonClick() {
        setCurrentCategory()
        currentItemsIconsList =
            listOf(R.drawable.ic_none) +
                    (ControlPanel.currentTool?.getColorsIcons(ControlPanel.chosenTheme) ?: listOf())
        currentItemsNamesList =
            listOf(R.string.no_filling) +
                    (ControlPanel.currentTool?.getColorsNames(ControlPanel.chosenTheme) ?: listOf())
        ControlPanel.isFill = true
    }

    fun onFillButtonOff() {
        setCurrentCategory()
        ControlPanel.isFill = false
    }

    fun onFillButtonClick(checked: Boolean) {
        ControlPanel.fillButtonClicked(checked)
    }

    /**
     * In category 3 the chosen colour is copied into all six blush slots before fill is applied.
     */
    fun onFillColorClick() {
        val color = ControlPanel.currentToolColor.value
        if (currentCategory == 3) {
            ControlPanel.fillColors.blush1color = color
            ControlPanel.fillColors.blush2color = color
            ControlPanel.fillColors.blush3color = color
            ControlPanel.fillColors.blush4color = color
            ControlPanel.fillColors.blush5color = color
            ControlPanel.fillColors.blush6color = color
        }
        ControlPanel.fillButtonClicked(true)
    }

    /**
     * Passes null to ControlPanel.fillButtonClicked.
     */
    fun onDestroyView() {
        ControlPanel.fillButtonClicked(null)
    }

    /**
     * When the toggle is checked, the repository's water colour and params replace the panel's,
     * and the brush type comes from the tool id, or 10 if no tool is set.
     */
    fun onWaterClick(isChecked: Boolean) {
        var color: Color? = null
        var params: ToolParams? = null
        if (isChecked) {
            color = localRepository.getWaterColor()
            params = localRepository.getWaterParams()
            params.brushType = getWaterType(ControlPanel.currentTool?.toolId ?: 10)
            _currentToolState.value = -1
        }
        // This branch runs when the toggle is unchecked, or when the repository returned no
        // colour. In the second case the loaded params are discarded. In both cases ControlPanel
        // gets the panel's own colour and toolParameters back.
        if (color == null) {
            updateColor()
            ControlPanel.toolParams = toolParameters

        } else {
            ControlPanel.toolParams = params
            ControlPanel.toolColor = color
        }
        ControlPanel.water = isChecked
    }

    // Maps a tool id to the chalk brush type
    private fun getChalkType(cathegory: Int): Int {
        // Ids 1–9 give 140 plus the id, so 3 gives 143. Id 30 gives 33, and any other id falls
        // back to 14, the position itself.
        return when (cathegory) {
            30 -> 33
            1 -> 141
            2 -> 142
            3 -> 143
            4 -> 144
            5 -> 145
            6 -> 146
            7 -> 147
            8 -> 148
            9 -> 149
            else -> 14
        }
    }

    // Maps a tool id to the felt-tip brush type
    private fun getFeltTipType(cathegory: Int): Int {
        // Ids 1–9 give 160 plus the id, id 30 gives 35, and any other id gives 16.
        return when (cathegory) {
            30 -> 35
            1 -> 161
            2 -> 162
            3 -> 163
            4 -> 164
            5 -> 165
            6 -> 166
            7 -> 167
            8 -> 168
            9 -> 169
            else -> 16
        }
    }

    // Maps a tool id to the marker brush type
    private fun getMarkerType(cathegory: Int): Int {
        // Ids 1–9 give 150 plus the id, id 30 gives 34, and any other id gives 15.
        return when (cathegory) {
            30 -> 34
            1 -> 151
            2 -> 152
            3 -> 153
            4 -> 154
            5 -> 155
            6 -> 156
            7 -> 157
            8 -> 158
            9 -> 159
            else -> 15
        }
    }

    // Maps a tool id to the pastel brush type
    private fun getPastelType(cathegory: Int): Int {
        // Ids 1–9 give 130 plus the id, id 30 gives 32, and any other id gives 13.
        return when (cathegory) {
            30 -> 32
            1 -> 131
            2 -> 132
            3 -> 133
            4 -> 134
            5 -> 135
            6 -> 136
            7 -> 137
            8 -> 138
            9 -> 139
            else -> 13
        }
    }

    // Maps a tool id to the watercolor brush type
    private fun getWaterColorType(cathegory: Int): Int {
        // Ids 1–9 give 120 plus the id, id 30 gives 31, and any other id gives 12.
        return when (cathegory) {
            30 -> 31
            1 -> 121
            2 -> 122
            3 -> 123
            4 -> 124
            5 -> 125
            6 -> 126
            7 -> 127
            8 -> 128
            9 -> 129
            else -> 12
        }
    }

    // Maps a tool id to the water brush type
    private fun getWaterType(cathegory: Int): Int {
        // Ids 1–9 give 20 plus the id. Ids 30 through 80 in steps of ten add 6, so 40 gives 46,
        // and 91 gives 92. Any other id, including 0 and 90, gives 10.
        return when (cathegory) {
            30 -> 36
            40 -> 46
            50 -> 56
            60 -> 66
            70 -> 76
            80 -> 86
            91 -> 92
            1 -> 21
            2 -> 22
            3 -> 23
            4 -> 24
            5 -> 25
            6 -> 26
            7 -> 27
            8 -> 28
            9 -> 29
            else -> 10
        }
    }
}

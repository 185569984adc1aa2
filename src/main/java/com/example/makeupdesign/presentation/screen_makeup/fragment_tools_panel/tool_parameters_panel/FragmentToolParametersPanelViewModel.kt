package com.example.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import androidx.lifecycle.ViewModel
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.domain.IDataRepository
import com.example.makeupdesign.domain.ToolParams
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the tool-parameter panel's state and writes every choice of category, tool, alpha, size,
 * fill and water into the shared ControlPanel object. Premium status comes from billingContract,
 * and water settings come from localRepository.
 */
class FragmentToolParametersPanelViewModel(
    private val localRepository: IDataRepository,
    private val billingContract: BillingContract
) : ViewModel() {

    /**
     * Filled by the no-argument onFillButtonClick with a "none" icon at index 0, so list index n
     * matches color n-1 of the current tool.
     */
    var currentItemsIconsList: List<Int> = emptyList()
    var currentItemsNamesList: List<Int> = emptyList()
    var currentColor: Color = Color()
    var onBackButtonClick: () -> Unit = {}
    /**
     * setCurrentCategory calls this when there is no subscription and theme 5 is chosen. The
     * default of true lets theme 5 through.
     */
    var isNewCollectionUnlocked: () -> Boolean = { true }

    /**
     * Starts at 0. setCurrentCategory sets it to null when it changes category, onItemClick sets
     * it to the clicked position, and turning water on sets it to -1.
     */
    private val _currentToolState = MutableStateFlow<Int?>(0)
    val currentToolState: StateFlow<Int?> get() = _currentToolState

    /**
     * The setter copies the value into ControlPanel.toolParams before storing it, so both hold the
     * same parameters after each assignment.
     */
    var toolParameters: ToolParams? = null
        set(value) {
            ControlPanel.toolParams = value
            field = value
        }

    /**
     * This setter runs only when a new flow object is assigned. Writing currentAlpha.value does
     * not call setMainAlpha.
     */
    var currentAlpha = MutableStateFlow(50)
        set(value) {
            field = value
            setMainAlpha(value.value)
        }

    /**
     * As with currentAlpha, this setter runs only on assigning a new flow. Writes to
     * currentSize.value leave ControlPanel.currentSize as it was.
     */
    var currentSize = MutableStateFlow(0)
        set(value) {
            field = value
            ControlPanel.currentSize = value.value
        }

    private var currentTool = -1
    /**
     * Starts at 1. Only setCurrentCategory changes it, and position 10 is stored as 30;
     * isFillChecked and onFillColorClick read it.
     */
    private var currentCategory = 1


    fun isColors(): Boolean = ControlPanel.currentTool?.toolId == 9

    /**
     * True for toolId 0, 90 or 93. isFillCategory is the same check without 0.
     */
    fun isCategoryCotton(): Boolean {
        val tool = ControlPanel.currentTool
        return tool?.toolId == 0
                || tool?.toolId == 93
                || tool?.toolId == 90
    }

    fun isFillCategory(): Boolean {
        return ControlPanel.currentTool?.toolId == 93 ||
                ControlPanel.currentTool?.toolId == 90
    }

    fun isCategoryWithoutAdditionalTools(): Boolean {
        val tool = ControlPanel.currentTool
        return tool?.toolId == 40
                || tool?.toolId == 50
                || tool?.toolId == 60
                || tool?.toolId == 70
                || tool?.toolId == 80
                || tool?.toolId == 91
    }

    fun isCategoryBlush(): Boolean = ControlPanel.currentTool?.toolId == 3

    /**
     * Tells whether a fill color is already stored for the current category: 1 is face, 6 is mouth
     * and 8 is brows. Blush (3) and all other categories give false.
     */
    fun isFillChecked(): Boolean {
        return when (currentCategory) {
            1 -> ControlPanel.fillColors.faceColor != null
            3 -> false
            6 -> ControlPanel.fillColors.mouthColor != null
            8 -> ControlPanel.fillColors.browsColor != null
            else -> false
        }
    }

    /**
     * Gives false when no tool is chosen.
     */
    fun isFillNeeded(): Boolean = ControlPanel.currentTool?.isFillNeeded ?: false

    fun getCurrentCategoryNameResource(): Int? = ControlPanel.currentTool?.toolName


    /**
     * Sets alpha first, then copies the RGB of the tool's color at index value for the chosen
     * theme. It falls back to a default Color() when there is no tool.
     */
    private fun setCurrentTool(value: Int) {
        currentTool = value
        setMainAlpha(currentAlpha.value)
        val color = ControlPanel.currentTool?.getColor(value, ControlPanel.chosenTheme) ?: Color()
        setMainColor(color)
    }

    /**
     * Scales a 0..100 percent to a fraction, for example 50 becomes 0.5f, and passes it to
     * getSize. Does nothing until toolParameters is set.
     */
    fun setNewCurrentSize(percent: Int) {
        if (toolParameters != null) currentSize.value = toolParameters!!.getSize(percent / 100f)
    }

    /**
     * Copies the channels into the existing currentColor object, so alpha is kept and
     * ControlPanel.toolColor still points to the same object.
     */
    private fun setMainColor(color: Color) {
        currentColor.red = color.red
        currentColor.green = color.green
        currentColor.blue = color.blue
        updateColor()
    }

    /**
     * Alpha is 255 times the tool's fraction, truncated; for example, if getAlpha returns 0.4,
     * alpha is 102. Does nothing while no tool is chosen.
     */
    private fun setMainAlpha(percent: Int) {
        if (ControlPanel.currentTool != null) {
            currentColor.alpha =
                (255 * (ControlPanel.currentTool?.toolParams?.getAlpha(percent / 100f)!!)).toInt()
            updateColor()
        }
    }

    private fun updateColor() {
        ControlPanel.toolColor = currentColor
    }

    /**
     * The default lets the fill buttons re-apply the category that is already chosen.
     */
    fun setCurrentCategory(position: Int = ControlPanel.chosenCategoryPosition) {
        var clickedPosition = position
        // Positions 11..16 don't change the current category
        if (clickedPosition != 12 &&
            clickedPosition != 13 &&
            clickedPosition != 14 &&
            clickedPosition != 15 &&
            clickedPosition != 16 &&
            clickedPosition != 11
        ) {
            // Clearing the tool state to null tells observers that no item is selected in the new
            // category.
            currentCategory = clickedPosition
            _currentToolState.value = null
        }

        when (clickedPosition) {
            // Categories 1, 2 and 3 use the position-12 parameters and category 6 uses position
            // 14. Position 10 stays 10 but stores category 30. For example, position 2 sets
            // currentCategory to 2 and then builds ToolParams(10, 40, 0.4f, 1f, 12).
            1, 2, 3 -> clickedPosition = 12
            6 -> clickedPosition = 14
            10 -> currentCategory = 30
        }

        // Without premium, only theme 0, or theme 5 with the new collection unlocked, gets past
        // this point. Returning here keeps the old toolParameters, although currentCategory and
        // the tool state have already changed.
        if (!isSubscriptionActivated() && ControlPanel.chosenTheme != 0) {
            if ((ControlPanel.chosenTheme != 5
                        || !isNewCollectionUnlocked())
            ) return
        }


        // Positions 12 to 16 get a fresh ToolParams on every call. Any other position takes the
        // current tool's own parameters.
        when (clickedPosition) {
            12, 13, 14, 15, 16 -> {
                val params: ToolParams? = when (clickedPosition) {
                    12 -> ToolParams(10, 40, 0.4f, 1f, 12)
                    13 -> ToolParams(5, 20, 0.4f, 1f, 13)
                    14 -> ToolParams(30, 80, 0.4f, 1f, 14)
                    15 -> ToolParams(10, 30, 0.4f, 1f, 15)
                    16 -> ToolParams(1, 10, 0.4f, 1f, 16)
                    else -> ControlPanel.currentTool?.toolParams
                }
                toolParameters = params
            }
            else -> {
                toolParameters = ControlPanel.currentTool?.toolParams
            }
        }

        // The brush type comes from the tool's id; for example, toolId 4 at position 14 gives
        // chalk type 144. Unknown ids give the base number 12 to 16.
        if (ControlPanel.currentTool != null) {
            when (clickedPosition) {
                12 -> toolParameters?.brushType =
                    getWaterColorType(ControlPanel.currentTool!!.toolId)
                13 -> toolParameters?.brushType =
                    getPastelType(ControlPanel.currentTool!!.toolId)
                14 -> toolParameters?.brushType =
                    getChalkType(ControlPanel.currentTool!!.toolId)
                15 -> toolParameters?.brushType =
                    getMarkerType(ControlPanel.currentTool!!.toolId)
                16 -> toolParameters?.brushType =
                    getFeltTipType(ControlPanel.currentTool!!.toolId)
            }
        }
    }

    private fun isSubscriptionActivated(): Boolean {
        return billingContract.isPremiumActivated()
    }

    /**
     * The color is set before the state is published, so observers of currentToolState see the new
     * color.
     */
    fun onItemClick(position: Int) {
        setCurrentTool(position)
        _currentToolState.value = position
    }

    /**
     * Selects the first item of the current tool.
     */
    fun initView() {
        setCurrentTool(0)
    }

    /**
     * Re-applies the category, then builds both lists with the "none" entry in front, and only
     * after that turns fill on.
     */
    fun onFillButtonClick() {
        setCurrentCategory()
        currentItemsIconsList = mutableListOf<Int>().apply {
            ControlPanel.currentTool?.getColorsIcons(ControlPanel.chosenTheme)?.let { addAll(it) }
            add(0, R.drawable.ic_none)
        }
        currentItemsNamesList = mutableListOf<Int>().apply {
            ControlPanel.currentTool?.getColorsNames(ControlPanel.chosenTheme)?.let { addAll(it) }
            add(0, R.string.no_filling)
        }
        ControlPanel.fill = true
    }

    fun onFillButtonOff() {
        setCurrentCategory()
        ControlPanel.fill = false
    }

    /**
     * This overload only forwards the checked flag to ControlPanel and does not rebuild the lists.
     */
    fun onFillButtonClick(checked: Boolean) = ControlPanel.fillButtonClicked(checked)

    /**
     * For blush (category 3), the chosen color is copied into all six blush slots before fill is
     * signalled.
     */
    fun onFillColorClick() {
        val color: Color = ControlPanel.currentToolColor.value as Color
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
     * Passes null to ControlPanel when the view goes away.
     */
    fun onDestroyView() = ControlPanel.fillButtonClicked(null)

    /**
     * When water is on, the repository's color and params are used, and the brush type comes from
     * the tool id; with no tool, id 10 gives type 10. When water is off, waterColor stays null, so
     * ControlPanel gets back this panel's color and toolParameters.
     */
    fun onWaterClick(isChecked: Boolean) {
        var waterColor: Color? = null
        var waterParams: ToolParams? = null
        if (isChecked) {
            waterColor = localRepository.getWaterColor()
            waterParams = localRepository.getWaterParams()
            waterParams.brushType = getWaterType(ControlPanel.currentTool?.toolId ?: 10)
            _currentToolState.value = -1
        }
        ControlPanel.apply {
            if (waterColor == null) {
                updateColor()
                toolParams = toolParameters
            } else {
                toolParams = waterParams
                toolColor = waterColor
            }
            water = isChecked
        }
    }

    /**
     * Ids 1 to 9 map to 120 plus the id, for example 3 becomes 123. Id 30 maps to 31, and any
     * other id maps to 12. The next three lookups follow the same pattern with 130, 140 and 150.
     */
    private fun getWaterColorType(currentCategory: Int): Int = when (currentCategory) {
        1 -> 121
        2 -> 122
        3 -> 123
        4 -> 124
        5 -> 125
        6 -> 126
        7 -> 127
        8 -> 128
        9 -> 129
        30 -> 31
        else -> 12
    }

    private fun getPastelType(currentCategory: Int): Int = when (currentCategory) {
        1 -> 131
        2 -> 132
        3 -> 133
        4 -> 134
        5 -> 135
        6 -> 136
        7 -> 137
        8 -> 138
        9 -> 139
        30 -> 32
        else -> 13
    }

    private fun getChalkType(currentCategory: Int): Int = when (currentCategory) {
        1 -> 141
        2 -> 142
        3 -> 143
        4 -> 144
        5 -> 145
        6 -> 146
        7 -> 147
        8 -> 148
        9 -> 149
        30 -> 33
        else -> 14
    }

    private fun getMarkerType(currentCategory: Int): Int = when (currentCategory) {
        1 -> 151
        2 -> 152
        3 -> 153
        4 -> 154
        5 -> 155
        6 -> 156
        7 -> 157
        8 -> 158
        9 -> 159
        30 -> 34
        else -> 15
    }

    /**
     * Felt tip follows the same pattern: ids 1 to 9 map to 160 plus the id, 30 maps to 35, and any
     * other id maps to 16.
     */
    private fun getFeltTipType(currentCategory: Int): Int = when (currentCategory) {
        1 -> 161
        2 -> 162
        3 -> 163
        4 -> 164
        5 -> 165
        6 -> 166
        7 -> 167
        8 -> 168
        9 -> 169
        30 -> 35
        else -> 16
    }

    /**
     * Ids 1 to 9 map to 20 plus the id, 30 maps to 36, and 40 to 80 map to the id plus 6. Id 91
     * maps to 92, and any other id maps to 10.
     */
    private fun getWaterType(currentCategory: Int): Int = when (currentCategory) {
        1 -> 21
        2 -> 22
        3 -> 23
        4 -> 24
        5 -> 25
        6 -> 26
        7 -> 27
        8 -> 28
        9 -> 29
        30 -> 36
        40 -> 46
        50 -> 56
        60 -> 66
        70 -> 76
        80 -> 86
        91 -> 92
        else -> 10
    }
}

package com.dorlera.makeupdesign.presentation.screen_makeup

import android.view.View

import androidx.core.view.isVisible

import com.dorlera.makeupdesign.domain.ControlPanel

suspend fun observeFillButtonChecked(panel: ControlPanel, fragment: MakeupFragment) {
    panel.isFillButtonChecked.collect{
        // if code got null, the function must hide blush panel
        if (it == null) fragment.hideBlushPanel()
        // nothing more to do while the blush panel button is shown, unless its fill is switched off
        if (fragment.binding.blushPanelButtonLayout.isVisible && it != false) return@collect
        // code needs to define with tool user currently works
        when (panel.currentTool?.toolId) {
            // blush tool
            3 -> {
                // Only true opens the blush panel; false and null both hide it.
                if (it == true) {
                    // show button layout
                    fragment.binding.makeupAiTabs.visibility = View.GONE
                    fragment.binding.blushPanelButtonLayout.visibility = View.VISIBLE
                    // show shadow
                    fragment.binding.shadow.visibility = View.VISIBLE
                    // the code emulates button's click
                    fragment.binding.blushPanelButtonLayout.callOnClick()
                }
                // hide blush panel
                else fragment.hideBlushPanel()
            }
            // all other cases
            else -> {
                // paint current colors
                if (panel.chosenCategoryPosition != -1)
                    fragment.paintFillColors(fillColors = panel.fillColors)
            }
        }
    }
}

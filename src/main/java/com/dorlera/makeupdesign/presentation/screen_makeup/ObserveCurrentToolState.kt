/*
 * Forwards every tool state from the parameters panel model to a ToolChangeCollector bound to the
 * fragment, suspending while collecting.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel.FragmentToolParametersPanelViewModel

suspend fun observeCurrentToolState(model: FragmentToolParametersPanelViewModel, fragment: MakeupFragment) {
    model.currentToolState.collect(
        ToolChangeCollector(fragment)
    )
}

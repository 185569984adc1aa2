/*
 * Forwards each size value from the tool parameters model to the brush through a size collector
 * bound to this fragment.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel.FragmentToolParametersPanelViewModel

/**
 * Returns Nothing, so it suspends until the coroutine that launched it is cancelled.
 */
internal suspend fun collectCurrentSize(
    fragment: MakeupFragment,
    model: FragmentToolParametersPanelViewModel
): Nothing = model.currentSize.collect(SizeBrushCollector(fragment))

/*
 * Navigation directions out of fragmentToolParametersPanel, with a single action leading to
 * fragmentAiPromtList.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R

public class FragmentToolParametersPanelDirections private constructor() {
  public companion object {
    /**
     * Returns argument-free directions, so navigation passes nothing to the destination.
     */
    public fun actionFragmentToolParametersPanelToFragmentAiPromtList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentToolParametersPanel_to_fragmentAiPromtList)
  }
}

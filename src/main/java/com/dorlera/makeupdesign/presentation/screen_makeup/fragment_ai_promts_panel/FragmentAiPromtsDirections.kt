/*
 * Navigation directions out of fragmentAiPromtList to the tools categories list or the projects
 * list.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_ai_promts_panel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R

/**
 * The private constructor blocks instances; each companion function wraps an action id in
 * ActionOnlyNavDirections, which passes no arguments.
 */
public class FragmentAiPromtsDirections private constructor() {
  public companion object {
    public fun actionFragmentAiPromtListToFragmentToolsCategoriesList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentAiPromtList_to_fragmentToolsCategoriesList)

    public fun actionFragmentAiPromtListToFragmentProjectsList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentAiPromtList_to_fragmentProjectsList)
  }
}

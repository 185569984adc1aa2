/*
 * Navigation directions out of fragmentToolsCategoriesList, either forward to the tool parameters
 * panel or across to fragmentAiPromtList.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R

/**
 * Each companion function wraps one action id in ActionOnlyNavDirections; the navigation graph
 * decides where that action leads.
 */
public class FragmentToolsCategoriesListDirections private constructor() {
  public companion object {
    public fun actionFragmentToolsCategoriesListToFragmentToolParametersPanel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentToolsCategoriesList_to_fragmentToolParametersPanel)

    public fun actionFragmentToolsCategoriesListToFragmentAiPromtList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentToolsCategoriesList_to_fragmentAiPromtList)
  }
}

/*
 * Navigation directions out of fragmentProjectsList to the tools categories list or
 * fragmentAiPromtList.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R

/**
 * Used only through the companion: each function returns a new ActionOnlyNavDirections holding one
 * action id and no arguments for NavController.navigate.
 */
public class FragmentProjectsListDirections private constructor() {
  public companion object {
    public fun actionFragmentProjectsListToFragmentToolsCategoriesList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentProjectsList_to_fragmentToolsCategoriesList)

    public fun actionFragmentProjectsListToFragmentAiPromtList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentProjectsList_to_fragmentAiPromtList)
  }
}

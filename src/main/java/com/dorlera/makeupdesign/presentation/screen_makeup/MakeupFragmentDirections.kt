/*
 * Builds NavDirections for the four navigation actions that leave the makeup screen; each one
 * carries only its action id from R and no arguments.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R

/**
 * The private constructor leaves the companion's factory functions as the only entry point.
 */
class MakeupFragmentDirections private constructor() {
    companion object {
        fun actionMakeupFragmentToChooseFragmentSingle(): NavDirections =
            ActionOnlyNavDirections(R.id.action_makeupFragment_to_chooseFragment_single)

        fun actionMakeupFragmentToOptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_makeupFragment_to_optionsFragment)

        fun actionMakeupFragmentToChooseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_makeupFragment_to_chooseFragment)

        fun actionMakeupFragmentToCompetitionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_makeupFragment_to_competitionFragment)
    }
}

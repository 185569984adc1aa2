/*
 * Builds the four navigation actions that leave the makeup screen, each an ActionOnlyNavDirections
 * wrapping one action ID from the navigation resources. The private constructor leaves only the
 * companion functions to call.
 */
package com.example.makeupdesign.presentation.screen_makeup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R

class MakeupFragmentDirections private constructor() {
    companion object {
        /**
         * These directions carry an empty argument bundle, so the target screens receive no
         * arguments through them.
         */
        fun actionMakeupFragmentToChooseFragmentSingle(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_makeupFragment_to_chooseFragment_single)
        }

        fun actionMakeupFragmentToOptionsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_makeupFragment_to_optionsFragment)
        }

        fun actionMakeupFragmentToChooseFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_makeupFragment_to_chooseFragment)
        }

        fun actionMakeupFragmentToCompetitionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_makeupFragment_to_competitionFragment)
        }
    }
}

/*
 * On each true create-button flag, leaves the AI tab, shows the projects list inside, and opens
 * the choose screen.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ControlPanel

import kotlinx.coroutines.flow.collectLatest

suspend fun observeCreateButtonPressed(panel: ControlPanel, fragment: MakeupFragment) {
    panel.isCreateButtonPressed.collectLatest {
        // flag to control the navigation
        if (it) {
            fragment.onChooseAiTabClick(false)
            fragment.innerNavigation.navigate(R.id.fragmentProjectsList)
            // The outer move happens only when the outer graph is on the makeup screen.
            if ((fragment.navigation.currentDestination?.id == R.id.makeupFragment)) {
                fragment.navigation.navigate(
                    MakeupFragmentDirections.actionMakeupFragmentToChooseFragment()
                )
            }
        }
    }
}

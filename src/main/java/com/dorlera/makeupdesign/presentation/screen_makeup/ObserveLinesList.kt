/*
 * Each non-null lines list goes to the view model, flags the face for redrawing and empties
 * generateList; nulls are skipped.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.domain.ControlPanel

suspend fun observeLinesList(panel: ControlPanel, fragment: MakeupFragment) {
    panel.linesList.collect {
        if (it!=null){
            fragment.viewModel.updateLinesList(it)
            panel.isDrawCurrentFace = true
            panel.generateList.clear()
        }
    }
}

/*
 * For each current project, sets its face if the current face saves and no new project is being
 * added; a failed save restores the last face.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.view.View

import com.dorlera.makeupdesign.domain.ControlPanel

suspend fun observeCurrentProject(panel: ControlPanel, fragment: MakeupFragment) {
    panel.currentProject.collect{ project ->
        if (fragment.viewModel.saveCurrentFace()){
            fragment.binding.aiBackground.visibility = View.GONE
            if (!fragment.viewModel.isAddingNewProject) fragment.setFace(project)
        } else{
            fragment.setFace(fragment.viewModel.getLastFace())
        }
    }
}

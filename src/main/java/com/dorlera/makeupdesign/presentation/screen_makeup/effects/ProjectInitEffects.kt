/*
 * Reads ControlPanel.currentProject as Compose state and ties two effects to this composition. A
 * LaunchedEffect, restarted for each project id, opens the drawing and then calls the panel's add
 * callback. A DisposableEffect owns the panel's delete callback for as long as this editor is
 * shown.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel.FragmentProjectsListViewModel
import com.example.draw_engine.ui.DrawViewModel

/**
 * Joins the editor's projects to the draw engine, whose project id is the face id: the current
 * project's drawing is opened whenever the current project changes, and the projects panel is told
 * that a project came in. A project deleted in the panel takes its drawing files with it.
 */
@Composable
fun ProjectInitEffects(
    viewModel: MakeupViewModel,
    drawViewModel: DrawViewModel,
    projectsListViewModel: FragmentProjectsListViewModel
) {
    val project by ControlPanel.currentProject.collectAsState()
    // Keyed on the id, so edits to the same project do not reload its drawing. A new id cancels
    // the running effect and starts it again.
    LaunchedEffect(project?.id) {
        // With no current project, nothing is loaded and the panel is not notified.
        val id = project?.id ?: return@LaunchedEffect
        drawViewModel.loadProject(id.toString())
        projectsListViewModel.onAddNewProjectCallback()
    }
    DisposableEffect(projectsListViewModel) {
        val onDelete: (Long) -> Unit = { faceId ->
            // A deleted face must not be saved back as the current one.
            if (viewModel.currentFace.value?.id == faceId) viewModel.currentFace.value = null
            drawViewModel.deleteProject(faceId.toString())
        }
        projectsListViewModel.onDeleteProjectCallback = onDelete
        // An editor left on the back stack is disposed after the new one has set its callback.
        onDispose { if (projectsListViewModel.onDeleteProjectCallback === onDelete) projectsListViewModel.onDeleteProjectCallback = {} }
    }
}

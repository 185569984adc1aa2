/*
 * Backs the projects panel. It exposes the repository's faces as LiveData sorted newest-updated
 * first, and switches or replaces the current project in ControlPanel. Repository calls run
 * blocking on the caller's thread.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.IFaceRepository

import kotlinx.coroutines.runBlocking

class FragmentProjectsListViewModel(
    private val faceRepository: IFaceRepository
) : ViewModel() {

    /**
     * The list is sorted by lastUpdateDate descending, so index 0 is the most recently updated
     * project.
     */
    val projectsList = faceRepository.getAllFaces().asLiveData().map { projects ->
        projects.sortedByDescending { it.lastUpdateDate }
    }

    var onDeleteProjectCallback: ((faceId: Long) -> Unit) = {}

    var onAddNewProjectCallback: (() -> Unit) = {}

    /**
     * Returns false when the project is already current. Otherwise it returns true, even if no
     * face has that id.
     */
    fun onProjectClicked(id: Long): Boolean {
        if (ControlPanel.currentProject.value?.id == id) {
            return false
        }
        runBlocking {
            val project = faceRepository.getFaceById(id)
            project?.also {
                ControlPanel.setCurrentProject(project)
                faceRepository.updateFace(it)
            }
        }
        return true
    }

    fun deleteProjectById(id: Long) {
        runBlocking {
            faceRepository.deleteFaceById(id)
            //Now select other project as current.
            if (ControlPanel.currentProject.value?.id == id) {
                // The list must already hold a value, or !! throws. With one entry it takes
                // list[0], otherwise list[1].
                val list = projectsList.value!!
                ControlPanel.setCurrentProject(
                    if (list.size == 1) list[0]
                    else list[1]
                )
            }
        }

        // Runs only after deletion and reselection have finished. The default does nothing.
        onDeleteProjectCallback(id)
    }

}

/*
 * Holds state for the choose screen: a LiveData of all templates from the template repository,
 * project counts from the face repository, and the last pager position kept in the shared
 * ControlPanel object. The counts are plain vars filled by coroutines on the IO dispatcher. They
 * read 0 until a load method has been called and its coroutine has finished.
 */
package com.dorlera.makeupdesign.presentation.screen_choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.face.IFaceRepository
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.domain.template.ITemplateRepository
import com.dorlera.makeupdesign.miniature.deleteBitmapByUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseViewModel(
    private val templateRepository: ITemplateRepository,
    private val faceRepository: IFaceRepository
) : ViewModel() {

    /*Templates, images and uris*/
    var listOfTemplates: LiveData<List<DomainTemplate>> =
        templateRepository.getAllTemplates().asLiveData()

    var projectsCount = 0
    /**
     * JvmName keeps this method from clashing on the JVM with the generated getter of
     * projectsCount, which has the same name and no parameters.
     */
    @JvmName("loadProjectsCount")
    fun getProjectsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            projectsCount = faceRepository.getFacesCountAsync()
        }
    }

    var maleProjectsCount = 0
    @JvmName("loadMaleProjectsCount")
    fun getMaleProjectsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            maleProjectsCount = faceRepository.getMaleFacesCountAsync()
        }
    }

    /**
     * Returns false without deleting when fewer than two templates exist, so at least one always
     * remains. Otherwise it launches the deletion and returns true before the deletion completes.
     * The bitmap is found through the current LiveData value and deleted before the repository
     * row. If the id is not in that list, only the row is deleted.
     */
    fun deleteTemplateById(id: Long): Boolean {
        return if (templateRepository.getTemplateCount() < 2) false
        else viewModelScope.launch {
            listOfTemplates.value?.firstOrNull { it.id == id }?.uri?.let { deleteBitmapByUri(it) }
            templateRepository.deleteTemplateById(id)
        }.run { true }
    }

    /**
     * An empty or not-yet-loaded list yields a default DomainTemplate. A non-empty list must
     * contain the position.
     */
    fun getTemplate(position: Int): DomainTemplate {
        val templates = listOfTemplates.value
        if (templates?.size == 0) {
            return DomainTemplate()
        } else {
            val template = listOfTemplates.value?.get(position)
            if (template != null) {
                return template
            } else {
                return DomainTemplate()
            }
        }
    }

    /**
     * ControlPanel is a shared object, so the position outlives this ViewModel and getPosition
     * returns it later.
     */
    fun onNavigationButtonClick(adapterPosition: Int) {
        ControlPanel.choosePagerLastPosition = adapterPosition
    }

    fun getPosition(): Int {
        return ControlPanel.choosePagerLastPosition
    }
}

/*
 * Supplies the choose screen with the template list and the face counts, and guards template
 * deletion. The template list starts as the repository flow converted to LiveData, and
 * setListOfTemplates can swap it. The face counts are written into plain fields by launched
 * coroutines, so they read 0 until those coroutines finish. The pager position lives in
 * ControlPanel, so it outlives this view model.
 */
package com.example.makeupdesign.presentation.screen_choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.domain.face.IFaceRepository
import com.example.makeupdesign.domain.template.DomainTemplate
import com.example.makeupdesign.domain.template.ITemplateRepository
import com.example.makeupdesign.miniature.deleteBitmapByUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseViewModel(
    private val templateRepository: ITemplateRepository,
    private val faceRepository: IFaceRepository,
) : ViewModel() {
    /**
     * asLiveData collects the flow only while the LiveData has active observers, so value stays
     * null until something observes it.
     */
    private var listOfTemplates = templateRepository.getAllTemplates().asLiveData()
    var projectsCount = 0
    var maleProjectsCount = 0

    fun getListOfTemplates(): LiveData<List<DomainTemplate>> {
        return listOfTemplates
    }

    fun setListOfTemplates(listOfTemplates: LiveData<List<DomainTemplate>>) {
        this.listOfTemplates = listOfTemplates
    }

    fun getProjectsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so a caller that reads projectsCount right after calling
            // this may still see the previous value.
            projectsCount = faceRepository.getFacesCountAsync().toInt()
        }
    }

    fun getMaleProjectsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            maleProjectsCount = faceRepository.getMaleFacesCountAsync().toInt()
        }
    }

    // At least one template always remains; returns false when deletion is refused.
    fun deleteTemplateById(id: Long): Boolean {
        // With a count of 1 nothing is deleted and false is returned. With 2 or more, the deletion
        // is launched and true is returned before it completes.
        if (templateRepository.getTemplateCount() < 2) {
            return false
        } else {
            this.viewModelScope.launch {
                // The lookup uses the cached LiveData value. If that value is null or lacks the
                // id, no bitmap is deleted, but the repository row still is.
                val template = getListOfTemplates().value?.find { e -> e.id == id }
                if (template != null) {
                    template.uri?.let { deleteBitmapByUri(it) }
                }
                templateRepository.deleteTemplateById(id)
            }
            return true
        }
    }

    fun getTemplate(position: Int): DomainTemplate {
        // A null value (list not yet loaded) skips this branch and reaches the elvis below, which
        // also yields an empty DomainTemplate. An out-of-range position throws from get.
        if (listOfTemplates.value?.size == 0) {
            return DomainTemplate()
        } else {
            return listOfTemplates.value?.get(position) ?: return DomainTemplate()
        }
    }

    fun onNavigationButtonClick(adapterPosition: Int) {
        ControlPanel.choosePagerLastPosition = adapterPosition
    }

    fun getPosition() = ControlPanel.choosePagerLastPosition
}

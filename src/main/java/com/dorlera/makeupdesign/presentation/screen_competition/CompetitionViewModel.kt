/*
 * Backs the competition screen by exposing saved faces newest first, keeping the faces ticked for
 * sending and counting send attempts in SharedPreferences. The adapter reports each toggle to
 * onClickedProject, which copies the matching face from projectsList into listProjectsToSend or
 * drops it. checkData then raises one of three one-shot events.
 */
package com.dorlera.makeupdesign.presentation.screen_competition

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.IFaceRepository

class CompetitionViewModel(
    faceRepository: IFaceRepository,
    private val sharedPreferences: SharedPreferences
) :
    ViewModel() {

    private val SEND_COUNT_KEY = "send_count"

    /**
     * The value stays null until this LiveData is observed and the repository emits, so a tick
     * made before then adds nothing.
     */
    val projectsList = faceRepository.getAllFaces().asLiveData().map { list ->
        list.sortedByDescending {
            it.lastUpdateDate
        }
    }

    val isEmptyName: LiveData<Boolean?> by lazy {
        MutableLiveData<Boolean?>()
    }

    val isEmptyProjectList: LiveData<Boolean?> by lazy {
        MutableLiveData<Boolean?>()
    }

    val toSend: LiveData<Boolean?> by lazy {
        MutableLiveData<Boolean?>()
    }

    val listProjectsToSend = MutableLiveData<MutableList<DomainFace>>(mutableListOf())

    fun onClickedProject(id: Long, checked: Boolean) {
        if (checked) {
            projectsList.value?.let {
                it.forEach {
                    if (it.id == id) {
                        // Appends without checking whether the face is already in the list.
                        listProjectsToSend.value?.add(it)
                        // Reassigning the same list is what notifies observers; changing it in
                        // place does not.
                        listProjectsToSend.value = listProjectsToSend.value

                    }
                }
            }
        } else {
            var currentProjectToDelete: DomainFace? = null
            listProjectsToSend.value?.forEach { project ->
                if (project.id == id) {
                    // Keeps the last match, so one call removes at most one entry.
                    currentProjectToDelete = project
                }
            }
            currentProjectToDelete?.let {
                listProjectsToSend.value?.remove(it)
                listProjectsToSend.value = listProjectsToSend.value
            }
        }
    }

    fun checkData(name: String) {
        // The name is checked first, so an empty name masks an empty selection; a null selection
        // list falls through to the send event.
        when {
            // Setting true and then null makes each event fire once and leaves null for any later
            // observer.
            name.isEmpty() -> {
                (isEmptyName as MutableLiveData<Boolean?>).value = true
                (isEmptyName as MutableLiveData<Boolean?>).value = null
            }
            listProjectsToSend.value?.isEmpty() == true -> {
                (isEmptyProjectList as MutableLiveData<Boolean?>).value = true
                (isEmptyProjectList as MutableLiveData<Boolean?>).value = null
            }
            else -> {
                (toSend as MutableLiveData<Boolean?>).value = true
                (toSend as MutableLiveData<Boolean?>).value = null
            }
        }
    }

    fun increaseSendCount() {
        val count = sharedPreferences.getInt(SEND_COUNT_KEY, 0)
        // A negative stored count is treated as zero, so a stored -3 becomes 1 after this call.
        val updatedCount = if (count >= 0) count else 0
        sharedPreferences.edit().putInt(SEND_COUNT_KEY, updatedCount + 1).apply()
    }

    fun getSendTryCount(): Int {
        return sharedPreferences.getInt(SEND_COUNT_KEY, 0)
    }

}

/*
 * Loads a device's works from WorksUseCase in pages on the IO dispatcher and publishes them
 * through LiveData. getWorks replaces the list with the next page and getMoreWorks appends it,
 * both sharing one page counter. The search for the best work keeps its own counter and flag and
 * fetches larger pages. resetPage sends both counters back to the first page. Likes and unlikes
 * run in the background and do not touch the published list.
 */
package com.example.makeupdesign.presentation.screen_works

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.makeupdesign.domain.work.model.WorkDomain
import com.example.makeupdesign.domain.work.usecase.WorksUseCase
import com.example.makeupdesign.utils.logEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorksViewModel @Inject constructor(
    private val useCase: WorksUseCase,
    private val prefs: SharedPreferences
) :
    ViewModel() {

    /**
     * Index of the next page to fetch, so the offset is currentPage * pageSize; page 2 asks for
     * offset 40.
     */
    private var currentPage = 0
    private var currentPageForBestWork = 0
    private var isBestFound = false
    /**
     * Holds the running append so getMoreWorks ignores calls while it is still active.
     */
    private var moreWorksJob: Job? = null

    val worksLiveDomain = MutableLiveData<List<WorkDomain>>()

    val bestWork = MutableLiveData<WorkDomain>()
    private val pageSize = 20
    private val pageSizeForBestWork = 40
    fun getWorks(deviceId: String) {
        viewModelScope.launch {
            val works = withContext(Dispatchers.IO) {
                useCase.getWorks(deviceId, currentPage * pageSize, pageSize)
            }
            // The counter stays put on an empty page, so the next call retries the same offset.
            if (works.isNotEmpty()) {
                currentPage += 1
            }
            worksLiveDomain.value = works

        }
    }

    // Pages through the works until one marked as best turns up or the pages run out.
    fun getBestWork(deviceId: String) {
        viewModelScope.launch {
            // After a best work is found, later calls do nothing until resetPage clears the flag.
            if (isBestFound) return@launch
            var works = withContext(Dispatchers.IO) {
                useCase.getWorks(deviceId, currentPageForBestWork * pageSizeForBestWork, pageSizeForBestWork)
            }
            // An empty page ends the loop without setting bestWork.
            while (works.isNotEmpty()) {
                isBestFound = works.any { it.isBest }
                if (isBestFound) {
                    bestWork.value = works.firstOrNull { it.isBest } ?: return@launch
                    return@launch
                }
                // Page 1 of this search asks for offset 40 with size 40.
                currentPageForBestWork += 1
                if (isBestFound) return@launch

                works = withContext(Dispatchers.IO) {
                    useCase.getWorks(deviceId, currentPageForBestWork * pageSizeForBestWork, pageSizeForBestWork)
                }
            }
        }
    }

    fun getMoreWorks(deviceId: String) {
        if (moreWorksJob?.isActive == true) return
        moreWorksJob = viewModelScope.launch {
            val works = withContext(Dispatchers.IO) {
                useCase.getWorks(deviceId, currentPage * pageSize, pageSize)
            }
            if (works.isNotEmpty()) {
                currentPage += 1
            }
            // A missing value counts as an empty list, and a new list is assigned so observers see
            // a new instance.
            val currentList = worksLiveDomain.value.orEmpty().toMutableList()
            currentList.addAll(works)
            worksLiveDomain.value = currentList
        }
    }

    fun resetPage() {
        currentPage = 0
        currentPageForBestWork = 0
        isBestFound = false
    }

    fun likeWork(deviceId: String, workId: String) {
        logEvent("Like_makeup")
        // Nothing waits for this call and no result is returned, so the list is not updated.
        viewModelScope.launch(Dispatchers.IO) { useCase.likeWork(deviceId, workId) }
    }

    fun unlikeWork(deviceId: String, workId: String) {
        viewModelScope.launch(Dispatchers.IO) { useCase.unlikeWork(deviceId, workId) }
    }

    private val SEND_COUNT_KEY = "send_count"

    /**
     * Returns the stored count, or 0 when none has been saved.
     */
    fun getSendTryCount(): Int {
        return prefs.getInt(SEND_COUNT_KEY, 0)
    }

}

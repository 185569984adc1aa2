/*
 * Loads a device's works in pages through the use case and publishes them through LiveData, with
 * fetches run on the IO dispatcher and results posted back in viewModelScope. The feed uses one
 * page cursor with pages of 20, while the best-work search keeps its own cursor with pages of 40,
 * so the two never move each other. Call resetPage before reloading from the start.
 */
package com.dorlera.makeupdesign.presentation.screen_works

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlera.makeupdesign.domain.work.model.WorkDomain
import com.dorlera.makeupdesign.domain.work.usecase.WorksUseCase
import com.dorlera.makeupdesign.utils.logEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WorksViewModel @Inject constructor(
    private val useCase: WorksUseCase,
    private val prefs: SharedPreferences
) : ViewModel() {

    /**
     * The stored count defaults to 0 when the key has never been written.
     */
    private val SEND_COUNT_KEY = "send_count"

    fun getSendTryCount() : Int{
        return prefs.getInt(SEND_COUNT_KEY, 0)
    }


    /**
     * The offset is currentPage * pageSize, so page 2 requests offset 40. The cursor only advances
     * when a non-empty page arrives, so an empty result asks for the same offset next time.
     */
    private var currentPage = 0
    private var currentPageForBestWork = 0
    /**
     * Once this is true, getBestWork returns without fetching until resetPage clears it.
     */
    private var isBestFound = false
    private var moreWorksJob: Job? = null

    private val worksLiveDomain = MutableLiveData<List<WorkDomain>>()
    private val bestWork = MutableLiveData<WorkDomain>()

    private val pageSize = 20
    private val pageSizeForBestWork = 40

    fun getWorksLiveDomain(): MutableLiveData<List<WorkDomain>> {
        return worksLiveDomain
    }

    fun getBestWork(): MutableLiveData<WorkDomain> {
        return bestWork
    }



    /**
     * Replaces the list with a single page instead of appending, yet it shares the cursor that
     * getMoreWorks advances.
     */
    fun getWorks(deviceId : String) {
        viewModelScope.launch {

            val worksList = withContext(Dispatchers.IO) {
                useCase.getWorks(
                    deviceId,
                    currentPage * pageSize,
                    pageSize
                )
            }
            if (worksList.isNotEmpty()) {
                currentPage++
            }

            worksLiveDomain.value = worksList
        }
    }

    fun getBestWork(deviceId : String) {
        viewModelScope.launch {
            if (isBestFound) {
                return@launch
            }


            var worksList = withContext(Dispatchers.IO) {
                useCase.getWorks(
                    deviceId,
                    currentPageForBestWork * pageSizeForBestWork,
                    pageSizeForBestWork
                )
            }
            // Keep loading pages until one contains the best work or a page comes back empty
            while (!worksList.isNullOrEmpty()) {
                // Only the isBest flag of each work in the current page is checked.
                isBestFound = worksList.any { (it.isBest) }
                if (isBestFound) {
                    // When a page holds several best works, the earliest one in that page is
                    // published.
                    bestWork.value = worksList.first { (it.isBest) }
                    return@launch
                } else {
                    // The next request starts 40 items further on, so page 1 starts at offset 40.
                    currentPageForBestWork += 1
                    if (isBestFound) return@launch
                    worksList = withContext(Dispatchers.IO) {
                        useCase.getWorks(
                            deviceId,
                            currentPageForBestWork * pageSizeForBestWork,
                            pageSizeForBestWork
                        )
                    }
                }
            }
        }
    }


    fun getMoreWorks(deviceId : String) {
        // Calls made while a load is still running are ignored, so two loads cannot fetch the same
        // offset and append it twice.
        if (moreWorksJob?.isActive == true) return
        moreWorksJob = viewModelScope.launch {
            val worksList = withContext(Dispatchers.IO) {
                useCase.getWorks(
                    deviceId,
                    currentPage * pageSize,
                    pageSize
                )
            }
            if (worksList.isNotEmpty()) {
                currentPage++
            }
            // Builds a new list holding the current items followed by the new page, so observers
            // receive a fresh instance.
            val newWorksList = mutableListOf<WorkDomain>()
            newWorksList.addAll(worksLiveDomain.value ?: emptyList())
            newWorksList.addAll(worksList)
            worksLiveDomain.value = newWorksList
        }

    }

    /**
     * The published LiveData values are left as they are.
     */
    fun resetPage() {
        currentPage = 0
        currentPageForBestWork = 0
        isBestFound = false
    }

    fun likeWork(deviceId : String, workId: String) {
        // The event is logged before the request is launched, whatever its outcome.
        logEvent("Like_makeup")
        viewModelScope.launch(Dispatchers.IO) {
            useCase.likeWork(deviceId, workId)
        }
    }

    fun unlikeWork(deviceId : String, workId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.unlikeWork(deviceId, workId)
        }
    }


}

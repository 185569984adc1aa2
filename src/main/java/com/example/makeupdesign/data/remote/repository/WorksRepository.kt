/*
 * Wraps the works API for listing, liking and unliking works, and turns failures into null results
 * or silent no-ops. getWorks fetches a page by skip and limit and maps each response entity to a
 * WorkDomain. An empty page comes back as an empty list, while null means the request or the
 * mapping threw.
 */
package com.example.makeupdesign.data.remote.repository

import com.example.makeupdesign.data.competition_work.IWorksRepository
import com.example.makeupdesign.data.remote.api.WorksApi
import com.example.makeupdesign.data.remote.entity.WorkResponse
import com.example.makeupdesign.domain.work.model.WorkDomain

class WorksRepository(private val api: WorksApi) : IWorksRepository {

    override suspend fun getWorks(deviceId: String, skip: Int, limit: Int): List<WorkDomain>? {
        // The request has its own try, so a network failure returns null before any mapping is
        // attempted.
        val response = try {
            api.getWorks(deviceId, skip, limit)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // If mapping any single item throws, the whole page is discarded and the method falls
        // through to null.
        try {
            return response.map {
                it.mapToWorkDomain()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Errors are printed and swallowed, so the caller gets no signal about whether the like was
     * stored.
     */
    override suspend fun likeWork(deviceId: String, workId: String) {
        try {
            api.likeWork(deviceId, workId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun unlikeWork(deviceId: String, workId: String) {
        try {
            api.unlikeWork(deviceId, workId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The first file is used as the preview; an empty string when there are none
    private fun WorkResponse.mapToWorkDomain(): WorkDomain = WorkDomain(
        id,
        author,
        likes,
        isLiked,
        if (files.isNotEmpty()) files[0] else "",
        updateDate,
        isBest
    )

}

/*
 * Wraps WorksApi calls for listing, liking and unliking works. Every exception is caught and only
 * its stack trace is printed. getWorks maps each WorkResponse to a WorkDomain and returns null on
 * any failure, so a caller can tell an error (null) from a page with no works (empty list).
 */
package com.dorlera.makeupdesign.data.remote.repository

import com.dorlera.makeupdesign.data.competition_work.IWorksRepository
import com.dorlera.makeupdesign.data.remote.api.WorksApi
import com.dorlera.makeupdesign.data.remote.entity.WorkResponse
import com.dorlera.makeupdesign.domain.work.model.WorkDomain

class WorksRepository(
    private val api: WorksApi
) : IWorksRepository {

    override suspend fun getWorks(
        deviceId: String,
        skip: Int,
        limit: Int,
    ): List<WorkDomain>? {
        // The outer try covers the network call and the inner one covers the mapping; a failure in
        // either ends at the null return.
        try {
            val items = api.getWorks(deviceId, skip, limit)

            try {
                return items.map { item -> mapToWorkDomain(item) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override suspend fun likeWork(
        deviceId: String,
        workId: String,
    ) {
        // A failed like is only logged, so the caller gets no sign of whether it was recorded.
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

    private fun mapToWorkDomain(response: WorkResponse): WorkDomain {
        // The arguments are positional, so their order must match the WorkDomain constructor's
        // parameters.
        return WorkDomain(
            response.id,
            response.author,
            response.likes,
            response.isLiked,
            // First file, or an empty string when the work has none
            if (response.files.isNotEmpty()) response.files[0] else "",
            response.updateDate,
            response.isBest
        )
    }
}

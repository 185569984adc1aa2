/*
 * Contract for fetching a device's works in pages by skip and limit, where null differs from
 * empty, and for liking or unliking a work.
 */
package com.dorlera.makeupdesign.data.competition_work

import com.dorlera.makeupdesign.domain.work.model.WorkDomain

interface IWorksRepository {
    suspend fun getWorks(deviceId: String, skip: Int, limit: Int): List<WorkDomain>?
    suspend fun likeWork(deviceId: String, workId: String)
    suspend fun unlikeWork(deviceId: String, workId: String)
}

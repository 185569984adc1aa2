/*
 * Domain layer over the works repository: fetches a page of works for a device and passes like and
 * unlike actions through unchanged.
 */
package com.dorlera.makeupdesign.domain.work.usecase

import com.dorlera.makeupdesign.data.competition_work.IWorksRepository
import com.dorlera.makeupdesign.domain.work.model.WorkDomain
import javax.inject.Inject

class WorksUseCase @Inject constructor(
    private val worksRepository: IWorksRepository
) {
    /**
     * A null page from the repository becomes an empty list, so callers never see null.
     */
    suspend fun getWorks(deviceId: String, skip: Int, limit: Int): List<WorkDomain> =
        worksRepository.getWorks(deviceId, skip, limit) ?: emptyList()

    suspend fun likeWork(deviceId: String, workId: String) {
        worksRepository.likeWork(deviceId, workId)
    }

    suspend fun unlikeWork(deviceId: String, workId: String) {
        worksRepository.unlikeWork(deviceId, workId)
    }
}

/*
 * Forwards AI work generation and the per-Context generation counter to the injected repository,
 * adding no logic of its own; each method returns whatever the matching repository call returns.
 */
package com.dorlera.makeupdesign.domain.ai_work.usecase

import android.content.Context
import com.dorlera.makeupdesign.data.ai_work.IAiWorksRepository
import com.dorlera.makeupdesign.data.remote.entity.AiWorkRequest
import javax.inject.Inject
import okhttp3.MultipartBody

class AiWorksUseCase @Inject constructor(private val aiWorksRepository: IAiWorksRepository) {
    /**
     * Suspends, so callers need a coroutine; the sketch part and request parameters pass through
     * unchanged.
     */
    suspend fun generateWork(
        sketch: MultipartBody.Part,
        requestParams: AiWorkRequest
    ) = aiWorksRepository.generateWork(sketch, requestParams)

    fun getGenerationsCount(context: Context) = aiWorksRepository.getGenerationsCount(context)
    fun incrementGenerationsCount(context: Context) = aiWorksRepository.incrementGenerationsCount(context)
}

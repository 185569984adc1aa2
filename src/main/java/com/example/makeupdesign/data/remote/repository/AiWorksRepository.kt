/*
 * Sends a sketch image plus generation settings to a remote service as a multipart job, then polls
 * that job until it yields an image or fails. The service also keeps a local count of generations.
 * generateWork turns each setting into a plain-text part, starts the job, and passes the returned
 * job id to pollGenerationJob. Every outcome comes back as a pair of an optional bitmap and the
 * ordinal of a WorksGenerationErrors value, so callers compare against ordinals rather than enum
 * constants. The two count methods share one preferences file and one key.
 */
package com.example.makeupdesign.data.remote.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.example.makeupdesign.WorksGenerationErrors
import com.example.makeupdesign.data.ai_work.IAiWorksRepository
import com.example.makeupdesign.data.remote.api.AiWorksApi
import com.example.makeupdesign.data.remote.entity.AiWorkRequest
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class AiWorksRepository(private val api: AiWorksApi) : IAiWorksRepository {

    override suspend fun generateWork(
        sketch: MultipartBody.Part,
        requestParams: AiWorkRequest
    ): Pair<Bitmap?, Int> {
        // Request and network exceptions are caught below, so this method reports failures through
        // the returned pair rather than by throwing.
        try {
            val apiKey = "YOUR_API_KEY"

            // Each setting is sent as the text of its toString(), so a guidance scale of 7.5
            // becomes the part "7.5".
            val prompt = requestParams.prompt.toTextRequestBody()
            val negativePrompt = requestParams.negativePrompt.toTextRequestBody()
            val guidanceScale = requestParams.guidanceScale.toTextRequestBody()
            val adapterConditioningScale = requestParams.adapterConditioningScale.toTextRequestBody()
            val inferenceSteps = requestParams.numInferenceSteps.toTextRequestBody()

            val response = api.createGenerationJob(
                apiKey,
                sketch,
                prompt,
                negativePrompt,
                guidanceScale,
                adapterConditioningScale,
                inferenceSteps
            )

            if (!response.isSuccessful) {
                // At job creation, a 400 is reported as banned content and any other unsuccessful
                // code as a generic generation error.
                return if (response.code() == 400) {
                    Pair(null, WorksGenerationErrors.BANNED_CONTENT.ordinal)
                } else {
                    Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)
                }
            }

            val jobId = response.body()?.jobId
            // With no job id there is nothing to poll, so a null or empty id is treated as a
            // failure.
            if (jobId.isNullOrEmpty()) return Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)

            return pollGenerationJob(jobId)

        } catch (e: UnknownHostException) {
            // A host that cannot be resolved maps to a connectivity error; this catch comes before
            // the general one, which would otherwise take it.
            return Pair(null, WorksGenerationErrors.INTERNET_CONNECTION.ordinal)
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)
        }
    }

    // 202 means the job is still running, so the result is requested again after a pause
    private suspend fun pollGenerationJob(jobId: String): Pair<Bitmap?, Int> {
        while (true) {
            val result = api.getGenerationJobResult(jobId)

            // Each code other than 200, 202 and 418 ends polling with a generic error.
            when (result.code()) {
                200 -> {
                    // The 200 response body is read as image bytes and decoded into a Bitmap.
                    val bitmap = result.body()?.byteStream()?.let {
                        BitmapFactory.decodeStream(it)
                    }
                    return Pair(bitmap, WorksGenerationErrors.SUCCESS.ordinal)
                }
                202 -> {
                    delay(2000) // wait 2 seconds
                }
                418 -> return Pair(null, WorksGenerationErrors.BANNED_CONTENT.ordinal)
                else -> return Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)
            }
        }
    }

    /**
     * Reads the stored count, which is 0 if unset, and writes back one more, so three calls
     * starting from nothing leave 3. apply() saves in the background.
     */
    override fun incrementGenerationsCount(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences("GENERATION_TRIAL_ATTEMPTS_PREFS", Context.MODE_PRIVATE)
        val count = sharedPreferences.getInt("count", 0)
        sharedPreferences.edit().apply {
            putInt("count", count + 1)
        }.apply()
    }

    override fun getGenerationsCount(context: Context): Int {
        val sharedPreferences =
            context.getSharedPreferences("GENERATION_TRIAL_ATTEMPTS_PREFS", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("count", 0)
    }

    /**
     * Defined on Any so that strings and numbers alike become text/plain request parts.
     */
    private fun Any.toTextRequestBody() = this.toString()
        .toRequestBody("text/plain".toMediaType())

}

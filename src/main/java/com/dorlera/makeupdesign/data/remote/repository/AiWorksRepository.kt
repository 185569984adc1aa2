/*
 * Sends a sketch and its generation settings to the API, decodes the returned image, and reports
 * the outcome as a WorksGenerationErrors ordinal paired with the bitmap. Every request setting is
 * turned into a text/plain multipart part by toTextRequestBody before the call. A per-device
 * generation counter is kept in SharedPreferences. incrementGenerationsCount and
 * getGenerationsCount must use the same preferences file and key to see the same value.
 */
package com.dorlera.makeupdesign.data.remote.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.edit
import com.dorlera.makeupdesign.WorksGenerationErrors
import com.dorlera.makeupdesign.data.ai_work.IAiWorksRepository
import com.dorlera.makeupdesign.data.remote.api.AiWorksApi
import com.dorlera.makeupdesign.data.remote.entity.AiWorkRequest
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AiWorksRepository(
    private val api: AiWorksApi,
) : IAiWorksRepository {

    override suspend fun generateWork(
        sketch: MultipartBody.Part,
        requestParams: AiWorkRequest,
    ): Pair<Bitmap?, Int> {
        try {
            val response = api.generateWork(
                files = sketch,
                prompt = requestParams.prompt.toTextRequestBody(),
                negativePrompt = requestParams.negativePrompt.toTextRequestBody(),
                guidanceScale = requestParams.guidanceScale.toTextRequestBody(),
                adapterConditioningScale = requestParams.adapterConditioningScale.toTextRequestBody(),
                numInferenceSteps = requestParams.numInferenceSteps.toTextRequestBody()
            )

            if (!response.isSuccessful) {
                // An HTTP 400 is reported as BANNED_CONTENT, and any other non-2xx code as
                // GENERATION_ERROR; no bitmap is returned in either case.
                return if (response.code() == 400) {
                    Pair(null, WorksGenerationErrors.BANNED_CONTENT.ordinal)
                } else {
                    Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)
                }
            }

            // A successful response whose body is null skips this block and reaches the final
            // GENERATION_ERROR return.
            response.body()?.let { body ->
                val bitmap = BitmapFactory.decodeStream(body.byteStream())
                return Pair(bitmap, WorksGenerationErrors.SUCCESS.ordinal)
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is caught before the generic Exception, so a failed host lookup
            // is reported as INTERNET_CONNECTION rather than GENERATION_ERROR.
            return Pair(null, WorksGenerationErrors.INTERNET_CONNECTION.ordinal)
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)
        }

        return Pair(null, WorksGenerationErrors.GENERATION_ERROR.ordinal)
    }

    override fun incrementGenerationsCount(context: Context) {
        val sp = context.getSharedPreferences(
            "GENERATION_TRIAL_ATTEMPTS_PREFS",
            Context.MODE_PRIVATE
        )
        // A missing key reads as 0, so the first increment stores 1.
        val count = sp.getInt("count", 0)

        sp.edit {
            putInt("count", count + 1)
        }
    }

    override fun getGenerationsCount(context: Context): Int {
        val sp = context.getSharedPreferences(
            "GENERATION_TRIAL_ATTEMPTS_PREFS",
            Context.MODE_PRIVATE
        )

        return sp.getInt("count", 0)
    }

    /**
     * Any value becomes its toString text in a text/plain part; for example, a guidance scale of
     * 7.5 is sent as "7.5".
     */
    private fun Any.toTextRequestBody(): RequestBody =
        this.toString().toRequestBody("text/plain".toMediaType())
}

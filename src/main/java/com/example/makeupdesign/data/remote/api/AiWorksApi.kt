/*
 * Retrofit interface for a generation job service. One call submits a sketch, together with the
 * prompts and settings as multipart form parts, and returns a job description. The other call
 * fetches a job's result by its id.
 */
package com.example.makeupdesign.data.remote.api

import com.example.makeupdesign.data.remote.entity.GenerationJobResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AiWorksApi {
    @POST("api/v1/jobs")
    @Multipart
    suspend fun createGenerationJob(
        @Header("x-api-token") apiToken: String,
        @Part sketch: MultipartBody.Part,
        @Part("prompt") prompt: RequestBody,
        @Part("negative_prompt") negativePrompt: RequestBody,
        @Part("guidance_scale") guidanceScale: RequestBody,
        @Part("adapter_conditioning_scale") adapterConditioningScale: RequestBody,
        @Part("num_inference_steps") numInferenceSteps: RequestBody
    ): Response<GenerationJobResponse>

    /**
     * Returns the raw body without parsing it, and sends no x-api-token header, unlike the submit
     * call.
     */
    @GET("api/v1/jobs/{job_id}")
    suspend fun getGenerationJobResult(
        @Path("job_id") jobId: String
    ): Response<ResponseBody>
}

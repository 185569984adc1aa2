/*
 * Declares the Retrofit multipart endpoint that turns a sketch plus generation settings into an
 * image.
 */
package com.dorlera.makeupdesign.data.remote.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * One call per generated image: the sketch and the prompt fields go as multipart parts, and the
 * body of a successful response is the image itself. HTTP 400 means the content was refused.
 */
interface AiWorksApi {
    /**
     * Returning Response lets callers read the status, such as 400, instead of Retrofit throwing;
     * each numeric setting is sent as its own text part under the named key.
     */
    @POST("api/v1/generate")
    @Multipart
    suspend fun generateWork(
        @Part files: MultipartBody.Part,
        @Part("prompt") prompt: RequestBody,
        @Part("negative_prompt") negativePrompt: RequestBody,
        @Part("guidance_scale") guidanceScale: RequestBody,
        @Part("adapter_conditioning_scale") adapterConditioningScale: RequestBody,
        @Part("num_inference_steps") numInferenceSteps: RequestBody
    ): Response<ResponseBody>
}

/*
 * Retrofit calls to the works server for paging through works and for setting or clearing this
 * device's like on one of them.
 */
package com.dorlera.makeupdesign.data.remote.api

import com.dorlera.makeupdesign.data.remote.entity.WorkResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The works server. The device id goes in the same device_id header that the image requests
 * carry; it tells the server whose likes to report. Paths are relative to the base URL.
 */
interface WorksApi {
    /**
     * Paged listing: skip works are passed over and at most limit are returned; HTTP errors throw
     * because the result is not wrapped in Response.
     */
    @GET("works")
    suspend fun getWorks(
        @Header("device_id") deviceId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): List<WorkResponse>

    /**
     * work_id is placed into the path, and the Response carries only the status, so failures are
     * read from it rather than thrown.
     */
    @POST("works/{work_id}/like")
    suspend fun likeWork(
        @Header("device_id") deviceId: String,
        @Path("work_id") workId: String
    ): Response<Unit>

    @POST("works/{work_id}/unlike")
    suspend fun unlikeWork(
        @Header("device_id") deviceId: String,
        @Path("work_id") workId: String
    ): Response<Unit>
}

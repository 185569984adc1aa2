/*
 * Retrofit endpoints that post event batches, one to a fixed path on the base URL and one to a
 * caller-given full URL.
 */
package com.ixtenia.bridgeanalytics.bemetrics

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BemetricsApi {
    @POST("/receiver/api/v2/events")
    suspend fun sendEvent(@Body listEvent:List<BemetricsEvent>):Response<Unit>

    @POST
    suspend fun sendEventReserve(@Url reserveDomain: String, @Body listEvent:List<BemetricsEvent>):Response<Unit>
}

/*
 * Gson model of a submitted job with its id, status and queue position, empty or zero by default.
 */
package com.example.makeupdesign.data.remote.entity

import com.google.gson.annotations.SerializedName

data class GenerationJobResponse(
    @SerializedName("job_id") val jobId: String = "",
    val status: String = "",
    @SerializedName("position_in_queue") val positionInQueue: Int = 0
)

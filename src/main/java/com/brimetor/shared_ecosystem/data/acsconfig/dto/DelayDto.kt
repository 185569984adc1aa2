/*
 * Gson model for the delay item, reading its integer time interval from "time_interval".
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class DelayDto(
    @SerializedName(
        value = "time_interval"
    )
    val timeInterval: TimeIntervalDto<Int>
)

/*
 * Gson model for an offer item, whose settings sit under "options".
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class OfferConfigDto(
    @SerializedName(
        value = "options"
    )
    val options: OptionsDto
)

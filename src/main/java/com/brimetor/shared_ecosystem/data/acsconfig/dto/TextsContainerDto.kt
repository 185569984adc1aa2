/*
 * Wraps the localized text options that Gson reads from the "options" key.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class TextsContainerDto(
    @SerializedName("options")
    val options: TextsOptionsDto
)

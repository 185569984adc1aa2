/*
 * Holds three localized strings mapped by Gson and exposes two of them, resolved for a locale
 * string, through getters.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class TextsOptionsDto(
    @SerializedName("Continue")
    private val continueText: ValueByLocalizationsDto<String>,

    @SerializedName("ContinueUS")
    private val continueUS: ValueByLocalizationsDto<String>,

    @SerializedName(value = "StartTrial")
    private val startTrial: ValueByLocalizationsDto<String>
) {
    /**
     * A null result becomes an empty string, since Gson can leave even the default field null.
     */
    fun getContinueText(local: String): String = continueText.value(local) ?: ""

    fun getStartTrial(local: String): String = startTrial.value(local) ?: ""
}

/*
 * Exposes two localized text strings from config, returning an empty string rather than null when
 * the locale lacks a value, so callers need no null checks.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class ProductOptions(
    @SerializedName("text_trial")
    private val textTrialActive: ValueByLocalizationsDto<String>,
    @SerializedName("text_no_trial")
    private val textTrialInactive: ValueByLocalizationsDto<String>
) {
    fun getTextTrialActive(local: String): String {
        return textTrialActive.value(local) ?: String()
    }

    fun getTextTrialInactive(local: String): String {
        return textTrialInactive.value(local) ?: String()
    }
}

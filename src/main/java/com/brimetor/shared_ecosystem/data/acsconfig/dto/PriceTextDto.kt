/*
 * Turns localized font and placement strings into the TextStyle and PriceTextPlace enums, taking
 * the value for the given locale first.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class PriceTextDto(
    @SerializedName("font_type")
    private val fontType: ValueByLocalizationsDto<String>,
    @SerializedName("price_text_place")
    private val priceTextPlace: ValueByLocalizationsDto<String>,
) {
    /**
     * Matching compares against each enum's string, so any other value, a null result included,
     * yields NORMAL; only "bold" gives BOLD.
     */
    fun getTextStyle(local: String): TextStyle = when(fontType.value(local)) {
        TextStyle.NORMAL.style -> TextStyle.NORMAL
        TextStyle.BOLD.style -> TextStyle.BOLD
        else -> TextStyle.NORMAL
    }

    /**
     * An unknown or missing placement falls back to OVER_BUTTON, the same result as an exact
     * "overbutton".
     */
    fun getPriceTextPlace(local: String): PriceTextPlace = when(priceTextPlace.value(local)) {
        PriceTextPlace.OVER_BUTTON.place -> PriceTextPlace.OVER_BUTTON
        PriceTextPlace.UNDER_BUTTON.place -> PriceTextPlace.UNDER_BUTTON
        PriceTextPlace.BOTTOM.place -> PriceTextPlace.BOTTOM
        PriceTextPlace.LEFT.place -> PriceTextPlace.LEFT
        else -> PriceTextPlace.OVER_BUTTON
    }
}

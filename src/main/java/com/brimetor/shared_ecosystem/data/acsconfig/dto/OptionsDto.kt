/*
 * Groups the five option blocks of an offer config, each read by Gson from its own snake_case JSON
 * key into its own DTO.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class OptionsDto(
    @SerializedName("pop_up")
    val popUp: PopUpDto,
    @SerializedName("buy_button")
    val buyButton: BuyButtonDto,
    @SerializedName("price_text")
    val priceText: PriceTextDto,
    @SerializedName("close_offer")
    val closeOffer: CloseOfferDto,
    @SerializedName("priority_type_sub")
    val priorityTypeSub: PriorityTypeSubDto,
)

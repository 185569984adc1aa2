/*
 * Gson model whose JSON key "1" holds the first product's options.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class BuyButtonDto(
    @SerializedName(value = "1")
    val product1: ProductOptions
)

/*
 * Reads two localized settings, an Int and a Boolean, and supplies a default when the locale has
 * no value.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class PriorityTypeSubDto(
    @SerializedName("active_type")
    private val numberOfActiveProductByDefault: ValueByLocalizationsDto<Int>,
    @SerializedName("subscriptions_toggle_buy")
    private val invokePurchaseWhenClickOnProduct: ValueByLocalizationsDto<Boolean>
) {
    fun getNumberOfActiveProductByDefault(local: String): Int {
        // With no value for the locale this returns 1, not 0.
        return numberOfActiveProductByDefault.value(local) ?: 1
    }

    fun isInvokePurchaseWhenClickOnProduct(local: String): Boolean {
        // A missing value defaults to true.
        return invokePurchaseWhenClickOnProduct.value(local) ?: true
    }
}

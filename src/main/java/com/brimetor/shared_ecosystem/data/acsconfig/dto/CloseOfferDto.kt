/*
 * Gson model holding a close type string per localization and turning it into a CloseType for a
 * given locale.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class CloseOfferDto(
    @SerializedName(value = "close_type")
    private val closeType: ValueByLocalizationsDto<String>
) {

    /**
     * Looks up the string for local and compares it case-sensitively with each CloseType's type.
     * Any value that matches none, such as "tl_cross", falls back to TL_CROSS.
     */
    fun getCloseType(local: String): CloseType {
        return when (closeType.value(local)) {
            CloseType.TL_CROSS.type -> CloseType.TL_CROSS
            CloseType.TR_CROSS.type -> CloseType.TR_CROSS
            CloseType.BL_CROSS.type -> CloseType.BL_CROSS
            CloseType.BR_CROSS.type -> CloseType.BR_CROSS
            CloseType.RANDOM.type -> CloseType.RANDOM
            CloseType.OVER_TITLE.type -> CloseType.OVER_TITLE
            CloseType.UNDER_TITLE.type -> CloseType.UNDER_TITLE
            CloseType.OVER_BUY.type -> CloseType.OVER_BUY
            CloseType.UNDER_BUY.type -> CloseType.UNDER_BUY
            CloseType.SIDE_PRICE.type -> CloseType.SIDE_PRICE
            CloseType.PRICE_OFF.type -> CloseType.PRICE_OFF
            else -> CloseType.TL_CROSS
        }
    }
}

/*
 * Lists the actions a config can name, each tied to its identifying string.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

enum class ActionType(private val type: String) {

    SHOW_POPUP("popup"),
    NONE("none"),
    SHOW_CROSS("showCross"),
    CLOSE_OFFER("closeOffer");

    companion object {
        /**
         * Matches name exactly and case-sensitively; any unknown string, such as "Popup", falls
         * back to NONE.
         */
        fun getInstanceByName(name: String): ActionType =
            when (name) {
                CLOSE_OFFER.type -> CLOSE_OFFER
                NONE.type -> NONE
                SHOW_CROSS.type -> SHOW_CROSS
                SHOW_POPUP.type -> SHOW_POPUP
                else -> NONE
            }
    }
}

/*
 * Mirrors a nested JSON config block through Gson: options, then buy_cancel_action, then lists of
 * buttons and toggles, each entry holding a raw action name and a count.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class OfferSubConfigDto(
    @SerializedName("options")
    val options: Options,
) {
    data class Options(
        @SerializedName("buy_cancel_action")
        val buyCancelAction: BuyCancelAction,
    ) {
        /**
         * Gson matches keys case-sensitively, so the capitalized Button and Toggles keys must
         * appear exactly so in the JSON.
         */
        data class BuyCancelAction(
            @SerializedName("Button")
            val buttons: List<Button>,
            @SerializedName("Toggles")
            val toggles: List<Toggles>,
        ) {
            data class Button(
                @SerializedName("action")
                private val actionName: String,
                @SerializedName("count")
                override val count: Int,
            ): Action {
                /**
                 * The name is resolved through ActionType on every read, since this getter has no
                 * backing field.
                 */
                override val action: ActionType
                    get() = ActionType.getInstanceByName(actionName)
            }

            data class Toggles(
                @SerializedName("action")
                private val actionName: String,
                @SerializedName("count")
                override val count: Int,
            ): Action {
                override val action: ActionType
                    get() = ActionType.getInstanceByName(actionName)
            }
        }
    }
}

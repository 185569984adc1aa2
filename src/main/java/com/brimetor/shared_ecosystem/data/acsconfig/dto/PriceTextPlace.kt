/*
 * Lists price text positions, each tied to the lowercase string read from config.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

enum class PriceTextPlace(val place: String) {
    OVER_BUTTON("overbutton"),
    UNDER_BUTTON("underbutton"),
    BOTTOM("bottom"),
    LEFT("left")
}

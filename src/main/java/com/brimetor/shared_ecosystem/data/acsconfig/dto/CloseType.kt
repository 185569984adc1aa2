/*
 * Names the close placements a config may request; each type string is the exact text
 * CloseOfferDto compares against.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

enum class CloseType(val type: String) {
    TL_CROSS("TL_Cross"),
    TR_CROSS("TR_Cross"),
    BL_CROSS("BL_Cross"),
    BR_CROSS("BR_Cross"),
    RANDOM("Random"),
    OVER_TITLE("Overtitle"),
    UNDER_TITLE("Undertitle"),
    OVER_BUY("Overbuy"),
    UNDER_BUY("Underbuy"),
    SIDE_PRICE("SidePrice"),
    PRICE_OFF("PriceOff");
}

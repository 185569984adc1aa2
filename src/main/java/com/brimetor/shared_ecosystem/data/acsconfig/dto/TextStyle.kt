/*
 * Pairs each font style with the lowercase string that PriceTextDto matches config values against.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

enum class TextStyle(val style: String) {
    BOLD("bold"),
    NORMAL("normal")
}

/*
 * Holds one value per language code plus a default, and picks one for a locale string by
 * case-insensitive substring matching.
 */
package com.brimetor.shared_ecosystem.data.acsconfig.dto

data class ValueByLocalizationsDto<Type>(
    val CN: Type?,
    val DE: Type?,
    val ES: Type?,
    val FR: Type?,
    val HK: Type?,
    val IT: Type?,
    val JA: Type?,
    val KO: Type?,
    val PT: Type?,
    val RU: Type?,
    val TW: Type?,
    val EN: Type?,
    val default: Type
) {
    fun value(local: String): Type = when {
        // Branches are tested top to bottom and the first match wins, so "zh-TW" and "zh-HK" both
        // resolve to CN, never TW or HK. A null entry falls back to default.
        local.contains("ZH", ignoreCase = true) -> CN ?: default
        local.contains("DE", ignoreCase = true) -> DE ?: default
        local.contains("ES", ignoreCase = true) -> ES ?: default
        local.contains("FR", ignoreCase = true) -> FR ?: default
        local.contains("HK", ignoreCase = true) -> HK ?: default
        local.contains("IT", ignoreCase = true) -> IT ?: default
        local.contains("JA", ignoreCase = true) -> JA ?: default
        local.contains("KO", ignoreCase = true) -> KO ?: default
        local.contains("PT", ignoreCase = true) -> PT ?: default
        local.contains("RU", ignoreCase = true) -> RU ?: default
        local.contains("TW", ignoreCase = true) -> TW ?: default
        local.contains("EN", ignoreCase = true) -> EN ?: default
        else -> default
    }
}

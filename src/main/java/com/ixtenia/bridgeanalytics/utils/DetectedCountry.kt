/*
 * Resolves a country code from the first non-empty value of several sources, tried in order.
 */
package com.ixtenia.bridgeanalytics.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The user's country code: the SIM's, else the mobile network's, else the locale's, else [default].
 */
fun getDetectedCountry(context: Context, default: String): String {
    // Null when the device offers no telephony service, which makes both telephony sources null so
    // they are skipped.
    val telephony = context.getSystemService(TelephonyManager::class.java)
    return listOf(telephony?.simCountryIso, telephony?.networkCountryIso, context.resources.configuration.locales.get(0).country)
        .firstOrNull { !it.isNullOrEmpty() } ?: default
}

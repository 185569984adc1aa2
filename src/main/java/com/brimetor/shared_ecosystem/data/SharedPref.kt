/*
 * Stores the subscription and trial flags in SharedPreferences and notifies one PurchasedCallback
 * when either key changes. Only one change listener is held at a time, because registering again
 * first removes the previous one.
 */
package com.brimetor.shared_ecosystem.data

import android.content.SharedPreferences
import android.util.Log

class SharedPref(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Kept in a field so the same instance can later be passed to unregister.
     */
    private var sharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        null

    var subscriptionPurchased: Boolean
        get() = sharedPreferences.getBoolean("KEY_SUBSCRIPTION_PURCHASED", false)
        set(purchased) = sharedPreferences.edit().putBoolean("KEY_SUBSCRIPTION_PURCHASED", purchased)
            .apply()

    fun registerPurchaseListener(callback: PurchasedCallback) {
        Log.d("TAG", "REGISTER")
        // Removing the old listener before adding a new one stops repeated registrations from
        // delivering each change twice.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
        sharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
                Log.d("TAG", "s = $s")
                // The new value is read from the preferences handed to the listener; keys other
                // than these two are ignored.
                if (s == "KEY_SUBSCRIPTION_PURCHASED") callback.subscriptionPurchased(
                    sharedPreferences.getBoolean(
                        "KEY_SUBSCRIPTION_PURCHASED",
                        false
                    )
                )
                if (s == "KEY_TRIAL_ACTIVE") {
                    Log.d("TAG1234", "isTrialActive() $isTrialActive")
                    callback.isTrialActive(isTrialActive)
                }

            }
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * The field is not cleared, so calling registerPurchaseListener afterwards works normally.
     */
    fun unregisterPurchaseListener() {
        Log.d("TAG", "UN REGISTER")
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

    var isTrialActive: Boolean
        get() = sharedPreferences.getBoolean("KEY_TRIAL_ACTIVE", false)
        set(trialActive) = sharedPreferences.edit().putBoolean("KEY_TRIAL_ACTIVE", trialActive)
            .apply()
}

/*
 * Callback interface for purchase and trial changes, registered through SharedPref.
 */
package com.brimetor.shared_ecosystem.data

interface PurchasedCallback {
    fun subscriptionPurchased(isPurchase: Boolean)
    fun isTrialActive(isTrial: Boolean)
}

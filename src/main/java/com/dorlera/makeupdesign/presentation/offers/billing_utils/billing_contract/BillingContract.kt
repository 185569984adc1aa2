/*
 * Declares billing operations: starting a purchase from an Activity, streaming product lists, and
 * reporting premium or trial state as flows or as one immediate Boolean.
 */
package com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract

import android.app.Activity
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import kotlinx.coroutines.flow.Flow

interface BillingContract {
    fun purchase(activity: Activity, productId: String)

    fun getProducts(): Flow<List<SubscriptionProduct>>

    fun isPremiumActivatedFlow(): Flow<Boolean>
    fun isTrialActive(): Flow<Boolean>
    fun isPremiumActivated(): Boolean
}

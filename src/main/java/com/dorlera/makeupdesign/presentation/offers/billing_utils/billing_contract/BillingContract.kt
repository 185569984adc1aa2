package com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract

import android.app.Activity
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import kotlinx.coroutines.flow.Flow

interface BillingContract {
    /**
     * The purchase flow needs an Activity to launch; productId should match one of the store ids.
     */
    fun purchase(activity: Activity, productId: String)

    val products: Flow<List<SubscriptionProduct>>

    /**
     * The flow reports changes over time, while isPremiumActivated gives a single current value.
     */
    val isPremiumActivatedFlow: Flow<Boolean>
    val isTrialActive: Flow<Boolean>
    val isPremiumActivated: Boolean
}

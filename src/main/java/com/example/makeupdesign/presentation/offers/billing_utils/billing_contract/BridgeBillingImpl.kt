/*
 * Implements the billing contract on the store client's product list. Purchases and one-off
 * premium checks read that list's current value, while the product, premium and trial flows each
 * wrap the same list and recompute on every emission.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract

import android.app.Activity
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.example.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BridgeBillingImpl @Inject constructor(
    private val store: BridgeStoreClient
) : BillingContract {
    override fun getProducts(): Flow<List<SubscriptionProduct>> {
        return GetProductsFlow(store.availableProducts)
    }

    /**
     * Looks up the product whose request id matches; an unknown id does nothing, with no error or
     * callback.
     */
    override fun purchase(activity: Activity, productId: String) {
        store.availableProducts.value
            .find { it.request.id == productId }?.let { store.buy(activity, it) }
    }

    override fun isPremiumActivated(): Boolean {
        val products = store.availableProducts.value
        // An empty list means no premium, the same result PremiumActivatedFlowCollector emits for
        // that list.
        if (products.isEmpty()) return false
        return products.any { product ->
            val sub = product.type as? BridgeStoreProductType.Sub
            sub?.isBought == true
        }
    }

    override fun isPremiumActivatedFlow(): Flow<Boolean> {
        return PremiumActivatedFlow(store.availableProducts)
    }

    override fun isTrialActive(): Flow<Boolean> {
        return TrialActiveFlow(store.availableProducts)
    }

}

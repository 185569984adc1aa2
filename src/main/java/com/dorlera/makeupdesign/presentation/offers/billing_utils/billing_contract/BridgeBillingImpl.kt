package com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract

import android.app.Activity
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.dorlera.makeupdesign.presentation.offers.billing_utils.toSubscriptionProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BridgeBillingImpl @Inject constructor(
    private val store: BridgeStoreClient
) : BillingContract {

    override fun getProducts(): Flow<List<SubscriptionProduct>> {
        // Each new product list is converted in full, so collectors always get the whole current
        // catalogue of subscriptions; other product types have no card and are left out.
        return store.availableProducts.map { list ->
            list.mapNotNull { it.toSubscriptionProduct() }
        }
    }

    override fun purchase(
        activity: Activity,
        productId: String
    ) {
        // Reads the current snapshot, so a purchase made before products load, or with an unknown
        // id, does nothing and reports nothing.
        val offer = store.availableProducts.value.find { it.request.id == productId }
        offer?.let { store.buy(activity, it) }
    }

    override fun isPremiumActivated(): Boolean {
        // Snapshot of the same check as isPremiumActivatedFlow; premium if any subscription is
        // bought, and false while the list is empty.
        return store.availableProducts.value.any { (it.type as? BridgeStoreProductType.Sub)?.isBought == true }
    }

    override fun isPremiumActivatedFlow(): Flow<Boolean> {
        return store.availableProducts.map { list ->
            list.any {  (it.type as? BridgeStoreProductType.Sub)?.isBought == true }
        }
    }

    override fun isTrialActive(): Flow<Boolean> {
        return store.availableProducts.map { products ->
            val offers = products
                .filter { it.request.id == "1monthsub" }
            // Only an empty product list counts as no trial; no matching offer counts as active
            if (products.isEmpty()) {
                false
            } else {
                // Every matching offer must report an active trial, not just one.
                offers.all { product ->
                    (product.type as BridgeStoreProductType.Sub).isTrialActive
                }
            }
        }
    }
}

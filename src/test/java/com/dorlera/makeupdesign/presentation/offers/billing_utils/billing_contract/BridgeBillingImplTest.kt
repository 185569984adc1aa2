/*
 * Feeds BridgeBillingImpl a hand-built store whose product list is a MutableStateFlow, so a test
 * can replace the list and read each result again with first(). Products are built from
 * ProductDetails, a request of the matching type and a BridgeStoreProductType. Subscriptions carry
 * plans whose pricing phases are given only by their price text. The tests tie premium to any
 * bought subscription, trial to the product's own flag, and the offer cards to subscriptions with
 * their price and a trial marker.
 */
package com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType.Sub
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BridgeBillingImpl's rules over the store's product list: premium, trial and the offer's cards. */
@RunWith(RobolectricTestRunner::class)
class BridgeBillingImplTest {

    private class Store(products: List<BridgeStoreProduct>) : BridgeStoreClient {
        override val availableProducts = MutableStateFlow(products)
        /**
         * Connection and events stay fixed at Ready and ProductsAvailable; only the product list
         * changes in these tests.
         */
        override val storeConnectionStatus: StateFlow<BridgeStoreConnectionStatus> = MutableStateFlow(BridgeStoreConnectionStatus.Ready)
        override val storeEvents: StateFlow<BridgeStoreEvent> = MutableStateFlow(BridgeStoreEvent.ProductsAvailable)
        /**
         * Buying does nothing, so a purchase shows up only by replacing availableProducts.
         */
        override fun buy(activity: Activity, product: BridgeStoreProduct) = Unit
    }

    private fun plan(vararg prices: String) =
        Sub.Plan("base", null, emptyList(), "token", prices.map { Sub.PricingPhase(it, 0.0, "P1M") })

    private fun product(id: String, type: BridgeStoreProductType) = BridgeStoreProduct(
        ProductDetails(id, "subs", null),
        BridgeStoreProductRequest(id, if (type is Sub) BridgeStoreProductRequestType.Sub else BridgeStoreProductRequestType.InApp),
        type
    )

    private val week = product("1wsub", Sub(listOf(plan("$4.99"))))
    /**
     * Two plans: the first opens with the free phase, and the second is paid only.
     */
    private val monthWithTrial = product("1monthsub", Sub(listOf(plan("Free", "$9.99"), plan("$9.99"))))

    @Test
    fun premiumIsAnyBoughtSubscription() = runBlocking {
        val store = Store(listOf(week, monthWithTrial, product("coins", BridgeStoreProductType.OTP)))
        val billing = BridgeBillingImpl(store)
        assertFalse(billing.isPremiumActivated())
        assertFalse(billing.isPremiumActivatedFlow().first())

        // The bought 3monthsub makes the user premium even though it is not one of the card
        // products.
        store.availableProducts.value = listOf(week, product("3monthsub", Sub(listOf(plan("$19.99")), isBought = true)))
        assertTrue(billing.isPremiumActivated())
        assertTrue(billing.isPremiumActivatedFlow().first())
    }

    @Test
    fun trialIsActiveOnlyWhenTheMonthlyOfferSaysSo() = runBlocking {
        val store = Store(emptyList())
        val billing = BridgeBillingImpl(store)
        assertFalse(billing.isTrialActive().first())

        store.availableProducts.value = listOf(week, monthWithTrial)
        // A free phase in a plan is not enough; isTrialActive stays false until the product's own
        // flag is set.
        assertFalse(billing.isTrialActive().first())

        store.availableProducts.value = listOf(week, product("1monthsub", Sub(listOf(plan("$9.99")), isTrialActive = true)))
        assertTrue(billing.isTrialActive().first())
    }

    @Test
    fun cardsGetSubscriptionsWithTheirTrialAndPrice() = runBlocking {
        val billing = BridgeBillingImpl(Store(listOf(week, monthWithTrial, product("coins", BridgeStoreProductType.OTP))))
        // The OTP coins product gets no card. The month card shows $9.99, the paid phase, with
        // trial true because its first plan starts with Free. The week card has a single paid plan
        // and trial false.
        assertEquals(
            listOf(SubscriptionProduct("1wsub", "$4.99", false), SubscriptionProduct("1monthsub", "$9.99", true)),
            billing.getProducts().first()
        )
    }
}

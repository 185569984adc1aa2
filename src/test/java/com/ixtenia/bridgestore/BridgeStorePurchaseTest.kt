package com.ixtenia.bridgestore

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class BridgeStorePurchaseTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s). Before each check it idles the main looper
     * so that the callbacks posted to it run.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }

    @Test
    fun cancelledPendingAndBoughtPurchases() {
        // App.onCreate has started BridgeAnalytics and BridgeStore.
        val store = BridgeStore.getInstance()
        val events = CopyOnWriteArrayList<BridgeStoreEvent>()
        // Collection starts at once in this thread, before buy is called. The list is
        // copy-on-write because it grows while the test reads it.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { store.storeEvents.collect { events += it } }
        // Robolectric reports no network by itself.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor { store.availableProducts.value.size == 3 }
        val monthly = { store.availableProducts.value.first { it.request.id == "1monthsub" } }
        val isBought = { (monthly().type as BridgeStoreProductType.Sub).isBought }
        // 1monthsub is listed with a free trial, so it has two offers: the trial offer and the
        // base plan.
        assertEquals(2, (monthly().type as BridgeStoreProductType.Sub).plans.size)

        store.buy(Robolectric.buildActivity(Activity::class.java).setup().get(), monthly())
        waitFor { BridgeStoreEvent.PaymentCancel in events }
        assertFalse(isBought())

        BillingClient.markPurchased(context, "1monthsub", pending = true)
        // dropWhile skips the events before PaymentPending, so an earlier status update cannot
        // satisfy the wait.
        waitFor { BridgeStoreEvent.ProductsStatusesUpdated in events.dropWhile { it != BridgeStoreEvent.PaymentPending } }
        val stored = runBlocking { BridgeStore.dependencyProvider.getStorageRepository().getCachedAvailableProductsAsFlow().first() }
        assertFalse((stored.first { it.request.id == "1monthsub" }.type as BridgeStoreProductType.Sub).isBought)

        BillingClient.markPurchased(context, "1monthsub")
        waitFor { events.any { it is BridgeStoreEvent.PaymentSuccess } && isBought() }
        // single() also checks that the cancelled and pending steps produced no PaymentSuccess.
        assertTrue(events.filterIsInstance<BridgeStoreEvent.PaymentSuccess>().single().purchases.single().productIds == listOf("1monthsub"))
        collector.cancel()
    }
}

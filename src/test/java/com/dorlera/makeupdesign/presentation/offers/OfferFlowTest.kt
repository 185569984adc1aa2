/*
 * Drives the real start-up path through AppLaunch and checks where an unpaid or a paying user
 * lands and how the offer screen is left. Purchases are made with BillingClient.markPurchased. The
 * tests then wait with runUntil for the app to react without further input. Every way out of the
 * offer must land on chooseFragment with nothing behind it on the back stack.
 */
package com.dorlera.makeupdesign.presentation.offers

import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.dorlera.makeupdesign.AppLaunch
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.presentation.SingleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Start-up from the launcher intent and the start offer (paywall) that an unpaid user meets. */
@RunWith(RobolectricTestRunner::class)
class OfferFlowTest {

    private fun startOffer(): SingleActivity {
        val activity = AppLaunch.start().get()
        // Asserted right after start's 500 ms, so the offer must be the first screen shown.
        assertEquals("offerFragment", AppLaunch.destination(activity))
        return activity
    }

    @Test
    fun unpaidUserStartsOnTheOfferWithBothCards() {
        val activity = startOffer()
        // Two more seconds must not move the user on; the offer does not close by itself.
        AppLaunch.runFor(2_000)
        assertEquals("offerFragment", AppLaunch.destination(activity))
        val texts = AppLaunch.texts(activity)
        // The message is the full list of texts, printed when a label is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("1 week", "1 month", "Subscribe")))
    }

    @Test
    fun premiumUserGoesToChoose() {
        // Marked before start, so the store finds the subscription on its first load.
        BillingClient.markPurchased(AppLaunch.app, "1wsub")
        val first = AppLaunch.start()
        AppLaunch.runUntil { AppLaunch.destination(first.get()) == "chooseFragment" }
        // A second start in the process finds the store loaded; choose replaces the splash, so back
        // leaves the app.
        first.pause().stop().destroy()
        val activity = AppLaunch.start().get()
        AppLaunch.runUntil { AppLaunch.destination(activity) == "chooseFragment" }
        // No entry lies below choose, so back from here leaves the app.
        assertNull(AppLaunch.nav(activity).previousBackStackEntry)
    }

    @Test
    fun purchaseClosesTheOfferOntoChoose() {
        val activity = startOffer()
        // click waits 1.1 s first, which the offer's tap debounce needs.
        AppLaunch.click(activity, activity.getString(R.string.subscribe))
        // the stand-in's purchase screen is left without buying: the offer stays
        assertEquals("offerFragment", AppLaunch.destination(activity))
        BillingClient.markPurchased(AppLaunch.app, "1monthsub")
        AppLaunch.runUntil { AppLaunch.destination(activity) == "chooseFragment" }
        assertNull(AppLaunch.nav(activity).previousBackStackEntry)
    }

    @Test
    fun closingWithoutBuyingGoesToChooseAndBackIsSwallowed() {
        val activity = startOffer()
        // Back on the offer is consumed; the 100 ms let any navigation it might cause take place.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLaunch.runFor(100)
        assertEquals("offerFragment", AppLaunch.destination(activity))
        AppLaunch.click(activity, activity.getString(R.string.continue_without_sub_so))
        AppLaunch.runUntil { AppLaunch.destination(activity) == "chooseFragment" }
        assertNull(AppLaunch.nav(activity).previousBackStackEntry)
    }

    @Test
    fun buyingWithoutInternetShowsTheConnectionDialog() {
        val activity = startOffer()
        // A disconnect sends no callback, so the app sees it only at its own check when Subscribe
        // is tapped.
        AppLaunch.network(connected = false)
        AppLaunch.click(activity, activity.getString(R.string.subscribe))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // android.R.id.message holds an AlertDialog's message text.
        assertEquals(activity.getString(R.string.check_connection), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("offerFragment", AppLaunch.destination(activity))
    }
}

/*
 * Drives the makeup editor's AI tab under Robolectric against a local generation server that each
 * test starts on a free port. The server's address reaches the app through a system property that
 * AiWorksDiModule names. Each test opens the editor through MakeupEditorHost, draws or switches
 * tabs, then polls the process-wide ControlPanel.generateList until four bitmaps arrive. It then
 * checks the slots, the chosen background, the shared file, the error panels, retry and the offer
 * navigation. Loss of network is set up in two places at once: in the shadow ConnectivityManager
 * and through JVM proxy properties.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_ai_promts_panel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dorlera.aistub.AiServerStub
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.di.AiWorksDiModule
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupEditorHost
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The editor's AI tab against the generation server stand-in (AiServerStub on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiTabTest {

    /**
     * Null until openEditor starts a server, so tearDown closes it only when a test got that far.
     */
    private var stub: AiServerStub? = null
    /**
     * JUnit builds a new instance for each test, so every test gets its own host, which tearDown
     * closes.
     */
    private val host = MakeupEditorHost()

    @Before
    fun resetEditorState() {
        // ControlPanel is a process-wide object; start each test with no AI results.
        ControlPanel.clearAiList()
    }

    @After
    fun tearDown() {
        host.close()
        stub?.close()
        // These properties live for the whole JVM; left set, the next test's app would read an old
        // server address or still go through the proxy that goOffline sets.
        System.clearProperty(AiWorksDiModule.BASE_URL_PROPERTY)
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.nonProxyHosts")
    }

    @Test
    fun theTabRightAfterAStrokeShowsFourResultsOfItAndSharesTheChosenOne() {
        val fragment = openEditor()
        // The stroke is drawn before the tab is opened, so the generation input is not a blank
        // sketch; the pixel check below depends on it.
        host.paintMiddleRow()

        fragment.binding.aiTab.performClick()
        val results = awaitResults()
        // Made from the sketch as it is now: the stroke stands out in them (a blank sketch gives one flat shade).
        assertTrue(results.all { result -> result.pixels().toSet().size > 1 })
        // aiSlots drops any slot whose drawable is not a BitmapDrawable, so a size of 4 also shows
        // that every slot holds an image.
        val slots = aiSlots(fragment)
        assertEquals(4, slots.size)
        // zip pairs slots with results by position, so the order on screen must match the order of
        // generateList.
        assertTrue(slots.zip(results).all { (shown, result) -> shown.sameAs(result) })

        // Picking the third result shows it as the background, and share sends that image.
        slotView(fragment, 2).performClick()
        host.frames()
        val chosen = results[2]
        val background = (fragment.binding.aiBackground.drawable as BitmapDrawable).bitmap
        assertTrue(background.sameAs(chosen))
        assertEquals(View.VISIBLE, fragment.binding.aiBackground.visibility)

        // The chooser wraps the real share intent in EXTRA_INTENT, and the image travels as a
        // content Uri in EXTRA_STREAM; it is read back through the resolver and decoded for a
        // pixel comparison.
        fragment.binding.toolbar.menu.performIdentifierAction(R.id.menu_load, 0)
        host.frames()
        val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val sent = fragment.requireContext().contentResolver.openInputStream(uri)!!
            .use { BitmapFactory.decodeStream(it) }
        assertTrue(sent.sameAs(chosen))
    }

    @Test
    fun aNewStrokeAfterAGenerationMakesNewResults() {
        // The purchase is marked before opening, so the second generation runs; without it the
        // second click opens the offer, as secondGenerationForUnpaidUserOpensTheOffer shows.
        BillingClient.markPurchased(App.app, "1monthsub")
        val fragment = openEditor()
        host.paintMiddleRow()
        fragment.binding.aiTab.performClick()
        val first = awaitResults()

        fragment.binding.makeupTab.performClick()
        host.chooseTool(6)
        host.click(R.id.tool_category_unit_recycler, 2)
        // For a canvas 100 wide and 100 high, this drags from x 20 to x 80 at y 25.
        host.drag(host.canvas(), host.canvas().width * 0.2f, host.canvas().width * 0.8f, host.canvas().height / 4f)
        fragment.binding.aiTab.performClick()
        // The accept check keeps waiting until none of the four new bitmaps equals any of the
        // first four, so a list still holding the first results cannot pass.
        val second = awaitResults { results -> results.none { result -> first.any { it.sameAs(result) } } }
        assertEquals(4, second.size)
    }

    @Test
    fun aRetryWhileAGenerationRunsEndsWithFourResults() {
        BillingClient.markPurchased(App.app, "1monthsub")
        val fragment = openEditor()
        // Nothing is drawn here, and retry is clicked straight after the tab, while the first
        // request is still running.
        fragment.binding.aiTab.performClick()
        fragment.binding.retryButtonServerError.performClick()
        awaitResults()
        // The first generation was stopped: nothing more comes.
        repeat(40) { Thread.sleep(25); host.frames() }
        assertEquals(4, ControlPanel.generateList.size)
    }

    @Test
    fun secondGenerationForUnpaidUserOpensTheOffer() {
        // No purchase is marked here, so the one free generation is used by the first click.
        val fragment = openEditor()
        fragment.binding.aiTab.performClick()
        awaitResults()

        fragment.binding.makeupTab.performClick()
        host.paintMiddleRow() // something new is drawn
        fragment.binding.aiTab.performClick()
        host.frames()

        assertEquals(R.id.offerFragment, fragment.navigation.currentDestination?.id)
    }

    @Test
    fun noConnectionShowsTheInternetErrorAndRetryRecovers() {
        val fragment = openEditor()
        // This runs after openEditor because openEditor connects Wi-Fi, which would undo it.
        goOffline(fragment.requireContext())

        fragment.binding.aiTab.performClick()
        awaitVisible { fragment.binding.blockScreenInternetError }
        assertEquals(View.GONE, fragment.binding.blockScreenServerError.visibility)

        // Still offline: retry keeps the internet error.
        fragment.binding.retryButtonInternetError.performClick()
        host.frames()
        assertEquals(View.VISIBLE, fragment.binding.blockScreenInternetError.visibility)

        // goOnline clears the proxy and then restores Wi-Fi, so both the connectivity check and
        // the name lookup succeed again.
        goOnline(fragment.requireContext())
        fragment.binding.retryButtonInternetError.performClick()
        assertEquals(4, awaitResults().size)
        assertEquals(View.GONE, fragment.binding.blockScreenInternetError.visibility)
    }

    @Test
    fun refusedRequestShowsTheBannedContentState() {
        // The server refuses prompts with this word, and the app's prompt has it.
        val fragment = openEditor(refusedWords = listOf("makeup"))

        fragment.binding.aiTab.performClick()
        awaitVisible { fragment.binding.blockScreenServerError }

        assertEquals(View.GONE, fragment.binding.blockScreenInternetError.visibility)
        // resetEditorState cleared the list, so an empty list means this test produced nothing.
        assertTrue(ControlPanel.generateList.isEmpty())
        // A refused request is not counted: the free generation is still there.
        assertTrue(fragment.viewModel.canGenerate())
    }

    // --- helpers ---

    private fun openEditor(refusedWords: List<String> = AiServerStub.DEFAULT_REFUSED_WORDS): MakeupFragment {
        // Port 0 lets the server take any free port; baseUrl reports the port it bound, and the
        // property is set before the editor opens.
        stub = AiServerStub(0, refusedWords)
        System.setProperty(AiWorksDiModule.BASE_URL_PROPERTY, stub!!.baseUrl())
        host.open()
        ScreensTestHost.connectWifi(host.activity)
        return host.editor()
    }

    /**
     * Copies every pixel row by row into one array with a stride of width; a flat image gives one
     * distinct value, and an image with a stroke gives more.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    private fun aiSlots(fragment: MakeupFragment): List<Bitmap> =
        (0 until 4).mapNotNull { ((slotView(fragment, it).findViewById<ImageView>(R.id.presetAi)).drawable as? BitmapDrawable)?.bitmap }

    private fun slotView(fragment: MakeupFragment, position: Int): View {
        // The recycler binds only rows near the screen, so the slot is scrolled into view and the
        // host waits until its view holder exists.
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.ai_promts_recycler)
        recycler.scrollToPosition(position)
        host.waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun awaitResults(accept: (List<Bitmap>) -> Boolean = { true }): List<Bitmap> {
        // Polls for up to 20 seconds; toList returns a new list, so the caller's list does not
        // change if generateList is refilled later.
        host.waitUntil(20_000) { ControlPanel.generateList.size == 4 && accept(ControlPanel.generateList.toList()) }
        return ControlPanel.generateList.toList()
    }

    private fun awaitVisible(view: () -> View) = host.waitUntil(20_000) { view().visibility == View.VISIBLE }

    /**
     * No connection: the active network has no transport, and name lookups fail as they do offline
     * (the JVM is sent through a proxy whose name can't be resolved).
     */
    private fun goOffline(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // An empty NetworkCapabilities leaves the active network with no transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        System.setProperty("http.proxyHost", "[offline]")
        System.setProperty("http.nonProxyHosts", "")
    }

    private fun goOnline(context: Context) {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.nonProxyHosts")
        ScreensTestHost.connectWifi(context)
    }
}

package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_ai_promts_panel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.aistub.AiServerStub
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.di.AiWorksDiModule
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupFragment
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The editor's AI tab against the generation server stand-in (AiServerStub on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiTabTest {

    private var stub: AiServerStub? = null
    private var controller: ActivityController<SingleActivity>? = null

    @Before
    fun resetEditorState() {
        // ControlPanel is a process-wide object; start each test with no project and no AI results.
        ControlPanel.setCurrentProject(null)
        ControlPanel.clearAiList()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stub?.close()
        System.clearProperty(AiWorksDiModule.BASE_URL_PROPERTY)
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.nonProxyHosts")
    }

    @Test
    fun aiTabShowsFourResultsMadeFromTheSketchAndSharesTheChosenOne() {
        val fragment = openEditorWithSketch(leftColor = Color.RED, rightColor = Color.BLUE)

        fragment.binding.aiTab.performClick()
        val results = awaitResults()

        assertEquals(4, results.size)
        // Four variants, no two alike.
        assertTrue(results.indices.all { i -> (i + 1 until 4).none { j -> results[i].sameAs(results[j]) } })
        results.forEach { result ->
            // Computed from the uploaded sketch: its size, red where the sketch is red, blue where blue.
            assertEquals(SKETCH_W, result.width)
            assertEquals(SKETCH_H, result.height)
            val left = result.getPixel(SKETCH_W / 4, SKETCH_H / 2)
            val right = result.getPixel(SKETCH_W * 3 / 4, SKETCH_H / 2)
            assertTrue(Color.red(left) > Color.blue(left))
            assertTrue(Color.blue(right) > Color.red(right))
        }
        val slots = aiSlots(fragment)
        assertEquals(4, slots.size)
        assertTrue(slots.zip(results).all { (shown, result) -> shown.sameAs(result) })

        // Picking the third result shows it as the background, and share sends that image.
        slotView(fragment, 2).performClick()
        idle()
        val chosen = results[2]
        val background = (fragment.binding.aiBackground.drawable as BitmapDrawable).bitmap
        assertTrue(background.sameAs(chosen))
        assertEquals(View.VISIBLE, fragment.binding.aiBackground.visibility)

        fragment.binding.toolbar.menu.performIdentifierAction(R.id.menu_load, 0)
        idle()
        val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val sent = fragment.requireContext().contentResolver.openInputStream(uri)!!
            .use { BitmapFactory.decodeStream(it) }
        assertTrue(sent.sameAs(chosen))
    }

    @Test
    fun secondGenerationForUnpaidUserOpensTheOffer() {
        val fragment = openEditorWithSketch(Color.GREEN, Color.BLACK)
        fragment.binding.aiTab.performClick()
        awaitResults()

        fragment.binding.makeupTab.performClick()
        ControlPanel.isDrawCurrentFace = true // something new is drawn
        fragment.binding.aiTab.performClick()
        idle()

        assertEquals(R.id.offerFragment, fragment.navigation.currentDestination?.id)
    }

    @Test
    fun noConnectionShowsTheInternetErrorAndRetryRecovers() {
        val fragment = openEditorWithSketch(Color.MAGENTA, Color.CYAN)
        goOffline(fragment.requireContext())

        fragment.binding.aiTab.performClick()
        awaitVisible { fragment.binding.blockScreenInternetError }
        assertEquals(View.GONE, fragment.binding.blockScreenServerError.visibility)

        // Still offline: retry keeps the internet error.
        fragment.binding.retryButtonInternetError.performClick()
        idle()
        assertEquals(View.VISIBLE, fragment.binding.blockScreenInternetError.visibility)

        goOnline(fragment.requireContext())
        fragment.binding.retryButtonInternetError.performClick()
        assertEquals(4, awaitResults().size)
        assertEquals(View.GONE, fragment.binding.blockScreenInternetError.visibility)
    }

    @Test
    fun refusedRequestShowsTheBannedContentState() {
        // The server refuses prompts with this word, and the app's prompt has it.
        val fragment = openEditorWithSketch(Color.RED, Color.YELLOW, refusedWords = listOf("makeup"))

        fragment.binding.aiTab.performClick()
        awaitVisible { fragment.binding.blockScreenServerError }

        assertEquals(View.GONE, fragment.binding.blockScreenInternetError.visibility)
        assertTrue(ControlPanel.generateList.isEmpty())
        // A refused request is not counted: the free generation is still there.
        assertTrue(fragment.viewModel.canGenerate())
    }

    // --- helpers ---

    private fun openEditorWithSketch(
        leftColor: Int,
        rightColor: Int,
        refusedWords: List<String> = AiServerStub.DEFAULT_REFUSED_WORDS
    ): MakeupFragment {
        stub = AiServerStub(0, refusedWords)
        System.setProperty(AiWorksDiModule.BASE_URL_PROPERTY, stub!!.baseUrl())
        val (launched, activity) = ScreensTestHost.launch(
            R.id.makeupFragment,
            bundleOf("chosenTemplate" to DomainTemplate(hairType = 1), "isAfterCreate" to true)
        )
        controller = launched
        ScreensTestHost.connectWifi(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        val fragment = await { host.childFragmentManager.primaryNavigationFragment as? MakeupFragment }
        val project = await { ControlPanel.currentProject.value }
        // The project's sketch, as the draw engine leaves it.
        val sketch = Bitmap.createBitmap(SKETCH_W, SKETCH_H, Bitmap.Config.ARGB_8888)
        Canvas(sketch).apply {
            drawRect(0f, 0f, SKETCH_W / 2f, SKETCH_H.toFloat(), Paint().apply { color = leftColor })
            drawRect(SKETCH_W / 2f, 0f, SKETCH_W.toFloat(), SKETCH_H.toFloat(), Paint().apply { color = rightColor })
        }
        val file = File(activity.filesDir, "draw_engine/${project.id}/result.webp")
        file.parentFile!!.mkdirs()
        file.outputStream().use { sketch.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it) }
        return fragment
    }

    private fun aiSlots(fragment: MakeupFragment): List<Bitmap> =
        (0 until 4).mapNotNull { ((slotView(fragment, it).findViewById<ImageView>(R.id.presetAi)).drawable as? BitmapDrawable)?.bitmap }

    private fun slotView(fragment: MakeupFragment, position: Int): View {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.ai_promts_recycler)
        recycler.scrollToPosition(position)
        idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun awaitResults(): List<Bitmap> = await { ControlPanel.generateList.takeIf { it.size == 4 }?.toList() }

    private fun awaitVisible(view: () -> View) = await { view().takeIf { it.visibility == View.VISIBLE } }

    private fun <T : Any> await(value: () -> T?): T {
        var result: T? = null
        ScreensTestHost.idleUntil(20_000) { value().also { result = it } != null }
        return result!!
    }

    private fun idle() = ScreensTestHost.idle()

    /**
     * No connection: the active network has no transport, and name lookups fail as they do offline
     * (the JVM is sent through a proxy whose name can't be resolved).
     */
    private fun goOffline(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        System.setProperty("http.proxyHost", "[offline]")
        System.setProperty("http.nonProxyHosts", "")
    }

    private fun goOnline(context: Context) {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.nonProxyHosts")
        ScreensTestHost.connectWifi(context)
    }

    private companion object {
        const val SKETCH_W = 120
        const val SKETCH_H = 90
    }
}

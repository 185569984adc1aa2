/*
 * Tests the works feed against a local WorksServer that starts on a free port before each test and
 * is reached through the WorksDiModule base-URL property, with ANDROID_ID fixed and Wi-Fi
 * connected. Works are seeded with an author, a 16x16 PNG, a time, a like count and a boolean
 * flag. The feed is then opened from the editor's premium container. The tests check paging,
 * likes, the best-work banner, export sharing and the network callback's lifetime. Loading starts
 * only when registered network callbacks are told the network is available, which openFeed and
 * reconnect do by hand.
 */
package com.dorlera.makeupdesign.presentation.screen_works

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.di.WorksDiModule
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idle
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.rowAt
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idleUntil
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.nav
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupEditorHost
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import worksstub.WorksServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone on which a whole row of the feed fits
class WorksFragmentTest {
    private lateinit var server: WorksServer
    /**
     * All works are seeded relative to this one time, so offsets give a strict order; author0 at
     * now is the newest and shows first.
     */
    private val now = LocalDateTime.now()
    private val editor = MakeupEditorHost()

    @Before
    fun startServer() {
        server = WorksServer.start(0)
        System.setProperty(WorksDiModule.BASE_URL_PROPERTY, server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-a")
        ScreensTestHost.connectWifi(context)
    }

    @After
    fun stopServer() {
        editor.close()
        server.stop()
        System.clearProperty(WorksDiModule.BASE_URL_PROPERTY)
    }

    /**
     * The image is all black because BufferedImage starts zeroed; only its decodability and its
     * PNG header matter to the tests.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /**
     * Opens the feed from the editor's premium container; the system reports the network as
     * available, which starts the loading.
     */
    private fun openFeed(): Pair<SingleActivity, RecyclerView> {
        editor.open()
        val activity = editor.activity
        editor.editor().binding.premiumContainer.performClick()
        // Waits for both the destination and the recycler view, since the destination can change
        // before the fragment's view exists.
        idleUntil { nav(activity).currentDestination!!.id == R.id.worksFragment && activity.findViewById<View>(R.id.works_recycler_view) != null }
        // Loading waits for onAvailable, so this is called only once the feed fragment is showing
        // and has registered its callback.
        reconnect(activity)
        val list = activity.findViewById<RecyclerView>(R.id.works_recycler_view)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return activity to list
    }

    private fun reconnect(activity: SingleActivity) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Every registered callback gets onAvailable with the current active network, not only the
        // feed's.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    private fun RecyclerView.row(position: Int): View = rowAt(position)

    @Test
    fun theFeedShowsTheServersWorksPageByPage() {
        // Twenty-five works, one minute apart, with no likes: author0 is the newest and author24
        // the oldest.
        repeat(25) { server.addWork("author$it", png(), now.minusMinutes(it.toLong()), 0, false) }
        val (activity, list) = openFeed()
        // The first page holds 20 of the 25.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("author0", list.row(0).findViewById<TextView>(R.id.userNameTv).text)

        // Reaching row 19, the last of the first page, makes the feed fetch the next page, which
        // brings the total to 25.
        list.row(19)
        idleUntil { list.adapter!!.itemCount == 25 }
        assertEquals("author24", list.row(24).findViewById<TextView>(R.id.userNameTv).text)

        // A reconnect loads the feed again from its first page.
        reconnect(activity)
        idleUntil { list.adapter!!.itemCount == 20 }
        assertEquals("author0", list.row(0).findViewById<TextView>(R.id.userNameTv).text)
        // Leaving the feed takes its network callback with it.
        val callbacks = { shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.size }
        // The count is taken before and after, so other callbacks don't matter; popping must
        // remove exactly one.
        val inFeed = callbacks()
        nav(activity).popBackStack()
        idle()
        assertEquals(inFeed - 1, callbacks())
    }

    @Test
    fun likeAndUnlikeChangeTheCountOnTheServerAndInTheList() {
        val id = server.addWork("ann", png(), now, 4, false)
        val (_, list) = openFeed()
        val row = list.row(0)
        val count = row.findViewById<TextView>(R.id.likesCountTv)
        assertEquals("4", count.text)

        // The count on screen changes at once, before the server is updated; the server's count is
        // then polled.
        row.findViewById<View>(R.id.likes_container).performClick()
        assertEquals("5", count.text)
        idleUntil { server.likes(id) == 5 }

        row.findViewById<View>(R.id.likes_container).performClick()
        assertEquals("4", count.text)
        idleUntil { server.likes(id) == 4 }
    }

    @Test
    fun worksWithoutAnAuthorNameShowAndOpen_aFirstLikeShowsItsCount() {
        // Both works have an empty author name: the newest has 0 likes, so its count is hidden
        // until a like makes it 1.
        server.addWork("", png(), now, 0, false)
        server.addWork("", png(), now.minusDays(1), 3, true)
        val (activity, list) = openFeed()
        val row = list.row(0)
        val count = row.findViewById<TextView>(R.id.likesCountTv)
        assertEquals(View.GONE, count.visibility)
        row.findViewById<View>(R.id.likes_container).performClick()
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("1", count.text)

        // The banner gets its click listener only after loading, so the test waits for it before
        // clicking; the opened screen shows the second work's 3 likes.
        idleUntil { list.row(0).findViewById<View>(R.id.banner).hasOnClickListeners() }
        list.row(0).findViewById<View>(R.id.banner).performClick()
        idle()
        assertEquals(R.id.bestMakeupFragment, nav(activity).currentDestination!!.id)
        assertEquals("3", activity.findViewById<TextView>(R.id.likesCountTv).text)
    }

    @Test
    fun exportSharesThePngOfTheWork() {
        server.addWork("ann", png(), now, 0, false)
        val (activity, list) = openFeed()
        val row = list.row(0)
        // Export is clicked only once the row's image has loaded.
        idleUntil { row.findViewById<ImageView>(R.id.work_iv).drawable != null }
        row.findViewById<View>(R.id.export_container).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps an ACTION_SEND intent whose stream is a content Uri under the app's
        // provider authority; the first four bytes read back must be the PNG signature 0x89, 'P',
        // 'N', 'G'.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.dorlera.makeupdesign.provider", uri.authority)
        val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), bytes.copyOf(4))
    }

    @Test
    fun theBestWorkOpensWithItsLikes() {
        server.addWork("ann", png(), now, 1, false)
        server.addWork("bea", png(), now.minusDays(1), 7, true)
        val (activity, list) = openFeed()
        val banner = list.row(0).findViewById<View>(R.id.banner)
        // The banner shows bea, the older work with 7 likes, rather than the newest work, ann.
        idleUntil { list.row(0).findViewById<TextView>(R.id.best_username_tv).text == "bea" }
        banner.performClick()
        idle()

        assertEquals(R.id.bestMakeupFragment, nav(activity).currentDestination!!.id)
        assertEquals("bea", activity.findViewById<TextView>(R.id.userNameTv).text)
        assertEquals("7", activity.findViewById<TextView>(R.id.likesCountTv).text)
    }
}

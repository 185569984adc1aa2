/*
 * Drives the competition screen under Robolectric with native graphics, launching it through
 * ScreensTestHost after Wi-Fi is connected. submitOneProject puts a 30 by 20 image on disk and a
 * face row that points at it. It waits until the projects list shows that single row, then fills
 * in the name, ticks the row and presses submit. The tests then check the terms panel's slide, the
 * mail intent with its attached image, and the send counter in the "competition" preferences. A
 * test that presets that counter before submitting changes where submit leads.
 */
package com.dorlera.makeupdesign.presentation.screen_competition

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.LocalDataSource
import com.dorlera.makeupdesign.data.face.FaceRepository
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.clickAt
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idle
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idleUntil
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.nav
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompetitionFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * These are the preferences the assertions read; send_count holds the number of completed
     * sends, and a missing key reads as 0.
     */
    private val prefs = context.getSharedPreferences("competition", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Runs before every test, so each launch starts with Wi-Fi connected.
        ScreensTestHost.connectWifi(context)
    }

    /** Opens the competition with one project that has a miniature, names the entrant, ticks it and submits. */
    private fun submitOneProject(): SingleActivity {
        // The folder number matches face id 1 added below, and parentFile is created first so the
        // write cannot fail on a missing directory.
        val miniature = File(context.filesDir, "draw_engine/1/result.png").apply { parentFile!!.mkdirs() }
        // Because the image is 30 by 20, a square image in the mail cannot be this file passed
        // through unchanged.
        ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", miniature)
        // The face is added only after the screen is up, so the list has to pick up a row that
        // appears later.
        val activity = ScreensTestHost.launch(R.id.competitionFragment).second
        runBlocking {
            FaceRepository(LocalDataSource(App.app.localProvider.room))
                .addNewFace(DomainFace(id = 1, miniature = Uri.fromFile(miniature)))
        }
        val projects = activity.findViewById<RecyclerView>(R.id.projects_recycler)
        // Polls until the adapter holds exactly one row; a null adapter counts as zero rows.
        idleUntil { (projects.adapter?.itemCount ?: 0) == 1 }
        // The entrant's name becomes the mail subject, which the mail test checks.
        activity.findViewById<EditText>(R.id.et_name).setText("Ann")
        projects.clickAt(0)
        // Submit acts on the ticked row only; idle lets the resulting intent or navigation happen
        // before the activity is returned.
        activity.findViewById<View>(R.id.button_submit).performClick()
        idle()
        return activity
    }

    @Test
    fun aTapOnTheTermsShowsThem() {
        val activity = ScreensTestHost.launch(R.id.competitionFragment).second
        val terms = activity.findViewById<View>(R.id.conditions_competition)
        // A down followed by an up at (1, 1) reaches the view as a real tap, going through its
        // touch handling rather than performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            terms.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        // Ten idle passes let the slide finish; the panel ends lifted by its own height, so a 300
        // px panel has a translationY of -300.
        repeat(10) { idle() }
        // The height must be above zero, otherwise the translation check below would pass
        // trivially at 0.
        assertTrue(terms.height > 0)
        assertEquals(-terms.height.toFloat(), terms.translationY, 0.5f)
    }

    @Test
    fun anEntryMailsSquareJpegsOfTheChosenProjectsAndCountsTheSend() {
        val activity = submitOneProject()
        // The mail is started for a result, so the screen only learns of the send through
        // receiveResult below.
        val started = shadowOf(activity).nextStartedActivityForResult
        val mail = started.intent
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals("Ann", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("UNCHECKED_CAST")
        val images = mail.extras!!.get(Intent.EXTRA_STREAM) as List<Uri>
        assertEquals(1, images.size)
        val bytes = activity.contentResolver.openInputStream(images[0])!!.use { it.readBytes() }
        // Only the first two bytes are compared, against the expected signature of the format.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), bytes.copyOf(2))
        val square = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // A square output from the 30 by 20 input shows that the screen reshaped the image before
        // sending it.
        assertEquals(square.height, square.width)

        // Returning RESULT_OK for the mail intent is what makes the screen count the send, taking
        // the counter from 0 to 1.
        shadowOf(activity).receiveResult(mail, android.app.Activity.RESULT_OK, null)
        idle()
        assertEquals(1, prefs.getInt("send_count", 0))
    }

    @Test
    fun anUnpaidThirdSendOpensTheOffer() {
        // commit writes synchronously before the launch; with two sends already recorded, this
        // submit is the third one.
        prefs.edit().putInt("send_count", 2).commit()
        val activity = submitOneProject()
        // Submit leads to the offer destination instead of starting a mail.
        assertEquals(R.id.offerFragment, nav(activity).currentDestination!!.id)
    }
}

/*
 * Opens the options screen through ScreensTestHost and checks it in order: the version label text,
 * a privacy item that starts an ACTION_VIEW intent with the expected page as its data, and a back
 * button that leaves the options destination.
 */
package com.dorlera.makeupdesign.presentation.screen_options

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.idle
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost.nav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsFragmentTest {

    @Test
    fun showsTheVersionOpensPrivacyInABrowserAndGoesBack() {
        val activity = ScreensTestHost.launch(R.id.optionsFragment).second
        assertEquals("Version 1.9.0", activity.findViewById<TextView>(R.id.version_text_view).text.toString())

        activity.findViewById<View>(R.id.gdpr).performClick()
        // Robolectric records started activities rather than running them, so the browser intent
        // is read back here.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://studio.example/privacy"), browser.data)

        activity.findViewById<View>(R.id.back_button).performClick()
        // idle lets the navigation finish before the destination is read; the test checks only
        // that options was left, not where it went.
        idle()
        assertNotEquals(R.id.optionsFragment, nav(activity).currentDestination!!.id)
    }
}

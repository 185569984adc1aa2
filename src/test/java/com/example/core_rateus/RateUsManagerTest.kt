/*
 * Robolectric tests of RateUsManager's rules. Each test builds managers on one resumed
 * ComponentActivity and counts nothingToShowEvent calls in asks; showEvent throws, so a shown
 * review would fail the test. New managers are made in turn within one test to show which counts
 * outlive a manager and which start over.
 */
package com.example.core_rateus

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.obrinex.reviewsmanager.ReviewListener
import com.obrinex.reviewsmanager.ReviewsManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Play has no review flow under Robolectric, so every ask that passes the rules ends in nothingToShowEvent. */
@RunWith(RobolectricTestRunner::class)
class RateUsManagerTest {
    /**
     * setup() takes the activity through create, start and resume, so session time begins in the
     * foreground.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private var asks = 0

    private fun manager(vararg rules: RateUsRule) =
        RateUsManager(activity, rules.toList(), showEvent = { error("no review flow here") }, nothingToShowEvent = { asks++ })

    @Test
    fun actionRuleAsksEveryCountedActionsAndKeepsCountAcrossSessions() {
        // Counted across managers, an ask comes on the sixth counted action.
        val rule = RateUsRule.WhenAction("create_five_project", 6, false)
        repeat(5) { manager(rule).onAction("create_five_project") }
        manager(rule).onAction("other")
        assertEquals(0, asks)
        // Five counted actions and one other action gave no ask; this sixth counted one gives the
        // first.
        manager(rule).onAction("create_five_project")
        assertEquals(1, asks)
        // Five more bring the count to 11, short of the next 12, so still one ask.
        repeat(5) { manager(rule).onAction("create_five_project") }
        assertEquals(1, asks)
    }

    @Test
    fun perSessionActionCountStartsOverWithANewManager() {
        // Per session: each new manager sees one action only and never reaches 2.
        val rule = RateUsRule.WhenAction("create_five_project", 2, true)
        manager(rule).onAction("create_five_project")
        manager(rule).onAction("create_five_project")
        assertEquals(0, asks)
    }

    @Test
    fun sessionRuleCountsOnlyForegroundTime() {
        manager(RateUsRule.WhenSessionTime(Duration.ofMinutes(15), Duration.ofSeconds(20)))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMinutes(10))
        controller.pause()
        // Ten minutes in the foreground, then ten paused that do not count.
        looper.idleFor(Duration.ofMinutes(10))
        assertEquals(0, asks)
        controller.resume()
        looper.idleFor(Duration.ofMinutes(5))
        // Five more foreground minutes reach 15: one ask.
        assertEquals(1, asks)
        looper.idleFor(Duration.ofMinutes(30))
        // Thirty more minutes give no second ask.
        assertEquals(1, asks)
    }

    @Test
    fun aNewReviewListenerHearsNoEventFromBeforeIt() {
        val reviews = ReviewsManager.getInstance(activity)
        val heard = mutableListOf<String>()
        fun listener(name: String) = object : ReviewListener {
            override fun reviewWillAppear() { heard += name }
            override fun reviewDidDisappear() {}
            override fun reviewError() {}
        }
        reviews.setReviewListener(listener("first"))
        // Play's review screen opens: the listener of that moment hears it.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity::class.java).create().start()
        reviews.setReviewListener(listener("second"))
        // Setting the second listener does not replay the earlier event to it.
        assertEquals(listOf("first"), heard)
    }

    @Test
    fun delayAfterShowingHoldsAsksBackUntilItPasses() {
        val rules = arrayOf(
            RateUsRule.DelayAfterShowing(1, Duration.ofDays(180), "first_show"),
            RateUsRule.WhenAction("create_five_project", 1, false),
        )
        val prefs = activity.getSharedPreferences(RateUsManager.PREFS, Context.MODE_PRIVATE)
        // Written with commit, synchronously, so the next manager reads it; the last show is now,
        // inside the 180 days.
        prefs.edit().putInt(RateUsManager.SHOWN_COUNT, 2).putLong(RateUsManager.LAST_SHOWN, System.currentTimeMillis()).commit()
        manager(*rules).onAction("create_five_project")
        assertEquals(0, asks)
        // The last show moved 181 days back, past the delay, so the same action now asks.
        prefs.edit().putLong(RateUsManager.LAST_SHOWN, System.currentTimeMillis() - Duration.ofDays(181).toMillis()).commit()
        manager(*rules).onAction("create_five_project")
        assertEquals(1, asks)
    }
}

/*
 * Session-time rules each start one lifecycleScope coroutine when the manager is built, and action
 * rules count the names reported to onAction; both end in ask. ask first applies the
 * DelayAfterShowing wait, then shows the review and stores the new shown count and time in
 * preferences.
 */
package com.example.core_rateus

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.obrinex.reviewsmanager.ReviewsManager
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks for a Play in-app rating (through ReviewsManager) when its [rules] say so. [showEvent] runs when the rating is
 * shown, [nothingToShowEvent] when a rule asks but Play has no rating flow ready. One manager lives for one session of
 * [activity]; the times asked and the action counts are kept in its preferences.
 */
class RateUsManager(
    private val activity: ComponentActivity,
    private val rules: List<RateUsRule>,
    private val showEvent: () -> Unit,
    private val nothingToShowEvent: () -> Unit,
) {
    private val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val reviews = ReviewsManager.getInstance(activity)
    /**
     * Counts for perSession rules. They are kept only in memory, so a new manager starts them at
     * zero.
     */
    private val sessionCounts = mutableMapOf<String, Int>()

    init {
        rules.filterIsInstance<RateUsRule.WhenSessionTime>().forEach { rule ->
            activity.lifecycleScope.launch {
                var sessionTime = Duration.ZERO
                // Only periods whose check finds the activity at least RESUMED are added. With
                // sessionTime 5 min and a 1 min period, ask runs after five resumed checks.
                // lifecycleScope ends the loop when the activity is destroyed.
                while (sessionTime < rule.sessionTime) {
                    delay(rule.verificationPeriod.toMillis())
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) sessionTime += rule.verificationPeriod
                }
                ask()
            }
        }
    }

    fun onAction(actionName: String) {
        rules.filterIsInstance<RateUsRule.WhenAction>().filter { it.actionName == actionName }.forEach { rule ->
            val key = ACTION_COUNT + actionName
            val count = (if (rule.perSession) sessionCounts[key] ?: 0 else prefs.getInt(key, 0)) + 1
            // The counter wraps to 0 on reaching actionCount. With actionCount 3, reports store 1,
            // then 2, then 0 and ask, then 1 again.
            val left = if (count >= rule.actionCount) 0 else count
            if (rule.perSession) sessionCounts[key] = left else prefs.edit().putInt(key, left).apply()
            if (left == 0) ask()
        }
    }

    private fun ask() {
        val shown = prefs.getInt(SHOWN_COUNT, 0)
        // With rules at shownCount 1 and 3 and two ratings shown, the rule for 1 applies; with no
        // rule at or below the count, nothing waits. An unset LAST_SHOWN reads as 0, so its wait
        // has already passed.
        val wait = rules.filterIsInstance<RateUsRule.DelayAfterShowing>().filter { it.shownCount <= shown }.maxByOrNull { it.shownCount }
        if (wait != null && System.currentTimeMillis() - prefs.getLong(LAST_SHOWN, 0) < wait.delay.toMillis()) {
            Log.d(TAG, "${wait.minEventName}: the next rating waits ${wait.delay}")
            return
        }
        if (!reviews.isReviewReadyToShow) {
            nothingToShowEvent()
            return
        }
        reviews.showReview(activity)
        prefs.edit().putInt(SHOWN_COUNT, shown + 1).putLong(LAST_SHOWN, System.currentTimeMillis()).apply()
        showEvent()
    }

    internal companion object {
        private const val TAG = "RateUsManager"
        const val PREFS = "rate_us"
        const val SHOWN_COUNT = "shown_count"
        const val LAST_SHOWN = "last_shown"
        const val ACTION_COUNT = "action_count_"
    }
}

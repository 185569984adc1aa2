package com.example.core_rateus

import java.time.Duration

/**
 * When RateUsManager asks for a rating. WhenAction and WhenSessionTime ask; DelayAfterShowing holds a request back.
 */
sealed class RateUsRule {
    /**
     * Once the rating has been asked [shownCount] times, the next ask waits [delay] after the last one; the rule with
     * the greatest shownCount not above the times asked applies. [minEventName] names that wait in the log.
     */
    data class DelayAfterShowing(val shownCount: Int, val delay: Duration, val minEventName: String) : RateUsRule()

    /**
     * Asks each time [actionName] has been reported [actionCount] times; with [perSession] the count starts over every
     * session, otherwise it is kept across sessions.
     */
    data class WhenAction(val actionName: String, val actionCount: Int, val perSession: Boolean) : RateUsRule()

    /**
     * Asks once per session when the activity has been in the foreground for [sessionTime], checked every
     * [verificationPeriod].
     */
    data class WhenSessionTime(val sessionTime: Duration, val verificationPeriod: Duration) : RateUsRule()
}

/*
 * Hosts the single screen: it inflates the layout, prepares stored preferences, builds a rate-us
 * manager with its rules and starts a billing client that only logs purchases and subscription
 * details. It also counts foreground session seconds toward the rate-us prompt. onResume starts a
 * one-second main-thread loop while the prompt is still pending, and onPause stops it. When
 * counted plus saved seconds pass 900, the prompt is marked shown and the saved total is reset.
 * onDestroy adds this instance's seconds to the saved total.
 */
package com.dorlera.makeupdesign.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.dorlera.makeupdesign.SharedPreferences
import com.dorlera.makeupdesign.databinding.ActivitySingleBinding
import com.dorlera.makeupdesign.utils.logEvent
import com.example.core_rateus.RateUsManager
import com.example.core_rateus.RateUsRule
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SingleActivity : Hilt_SingleActivity() {
    var rateUs: RateUsManager? = null
    private lateinit var binding: ActivitySingleBinding

    private var _isFirstLaunch = false
    /**
     * Set to true in onCreate; this getter exposes it read-only.
     */
    private val isFirstLaunch: Boolean get() = _isFirstLaunch

    /**
     * True from onResume, if the prompt is pending, until onPause or onDestroy; each loop tick
     * reads it to decide whether to count and reschedule.
     */
    private var isNeedToCount = false
    /**
     * Set inside the posted callback and cleared when the chain ends, so startTimer only starts a
     * new chain when none is running.
     */
    private var isLoopActive = false
    /**
     * Seconds counted by this activity instance, kept across pause and resume.
     */
    private var sessionDuration = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _isFirstLaunch = true
        binding = ActivitySingleBinding.inflate(layoutInflater)
        // Called before checkRateUsDate and every other SharedPreferences call in this class.
        SharedPreferences.initPreferences(this)
        SharedPreferences.checkRateUsDate()
        setContentView(binding.root)
        // The purchases listener only logs each purchase's orderId; a null list logs nothing.
        val client: BillingClient = BillingClient.newBuilder(applicationContext)
            .enablePendingPurchases()
            .setListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
                list?.forEach {
                    Log.e("BILLING", "purchase.orderId ${it.orderId}")
                }
            }
            .build()
        // Five rules are passed in; the 15-minute session rule matches the 900-second threshold
        // that loop checks.
        rateUs = RateUsManager(
            activity = this,
            rules = listOf(
                RateUsRule.DelayAfterShowing(
                    shownCount = 1,
                    delay = Duration.ofDays(180),
                    minEventName = "first_show"
                ),

                RateUsRule.DelayAfterShowing(
                    shownCount = 2,
                    delay = Duration.ofDays(180),
                    minEventName = "second_show"
                ),
                RateUsRule.DelayAfterShowing(
                    shownCount = 3,
                    delay = Duration.ofDays(180),
                    minEventName = "third_show"
                ),
                RateUsRule.WhenAction(
                    actionName = "create_five_project",
                    actionCount = 6,
                    false
                ),
                RateUsRule.WhenSessionTime(sessionTime = Duration.ofMinutes(15), verificationPeriod = Duration.ofSeconds(20)),



                ),
            showEvent = {
                logEvent(
                    "Show Rate US",
                    "reason",
                    "time"
                )
            },
            nothingToShowEvent = {
                logEvent(
                    "Show Rate US",
                    "reason",
                    "create_5projects"
                )
            }
        )
        lifecycleScope.launch {
            // Subscription product ids, queried below as SUBS type.
            val skus = ArrayList<String>()
            skus.add("1wsub")
            skus.add("1monthsub")
            skus.add("3monthsub")
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            // The response code is ignored; a null details list logs nothing.
            client.querySkuDetailsAsync(params) { _, skuDetailsList ->
                skuDetailsList?.forEach {
                    Log.e("BILLING", "sku $it")
                    Log.e("BILLING", "sku.originalJson ${it.originalJson}")
                    Log.e("BILLING", "sku.price ${it.price}")
                    Log.e("BILLING", "sku.originalPrice ${it.originalPrice}")
                    Log.e("BILLING", "sku.priceCurrencyCode ${it.priceCurrencyCode}")
                    Log.e("BILLING", "sku.priceAmountMicros ${it.priceAmountMicros}")
                }
            }
            // Both connection callbacks only log; no reconnect is attempted on disconnect.
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e("BILLING", "onBillingSetupFinished")
                    Log.e("BILLING", "BillingResult debugMessage ${billingResult.debugMessage}")
                    Log.e("BILLING", "BillingResult responseCode ${billingResult.responseCode}")
                }

                override fun onBillingServiceDisconnected() {
                    Log.e("BILLING", "onBillingServiceDisconnected")
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        startTimer()

    }
    /**
     * On true the banner is VISIBLE, and on false it is GONE and takes no layout space; binding
     * must already be set by onCreate.
     */
    fun isShowBanner(value:Boolean){
        if (value) binding.banner.visibility = View.VISIBLE
        else binding.banner.visibility = View.GONE

    }

    private fun startTimer() {

        // Counting starts only while the prompt is still marked not shown; otherwise resuming does
        // nothing.
        if (SharedPreferences.isRateUsNotShowed() == true){
            isNeedToCount = true
            if (!isLoopActive) {
                loop()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopTimer()


    }
    private fun stopTimer() {

        // Only the flag is cleared; the pending callback still runs once, sees false, clears
        // isLoopActive and ends the chain.
        isNeedToCount = false

    }

    // Counts session seconds while the activity is resumed
    private fun loop() {

        // Each call posts one callback 1000 ms later on the main looper, and the callback reposts
        // itself, so ticks come about a second apart.
        Handler(Looper.getMainLooper()).postDelayed({
            isLoopActive = true
            if (isNeedToCount) {
                sessionDuration++

                if (SharedPreferences.isRateUsNotShowed() == true){
                    // Example: with 880 saved seconds, the 21st tick gives 901 > 900, so the
                    // prompt is marked shown and the saved total reset to 0.
                    if ((sessionDuration + SharedPreferences.savedSessionDuration) > 900) {
                        SharedPreferences.setRateUsShowed(true)


                        SharedPreferences.setSessionDuration(0L)

                    }

                }
            }

            // Rescheduling happens only while counting; otherwise the chain stops here.
            if (isNeedToCount) loop()
            else isLoopActive = false
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        isNeedToCount = false
        // Saves this instance's seconds only while the prompt is pending, before
        // SharedPreferences.onDestroy runs, so the next launch continues from the total.
        if (SharedPreferences.isRateUsNotShowed() == true) SharedPreferences.addSessionDuration(sessionDuration)
        SharedPreferences.onDestroy()

    }
}

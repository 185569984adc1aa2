/*
 * Connects the SadManager ad library to the app. On construction it registers one listener and an
 * internal-content handler with SadManager, then forwards library events to the callbacks and
 * banner container that callers set later. Banners are only presented once a LinearLayout
 * container has been set. Full-screen open and close events become analytics events tagged by
 * offer type, and "start_offer" events are also relayed to AdsCallback. A bundle flag set through
 * setBundleOffer is used by the next internal-content request and then cleared.
 */
package com.brimetor.shared_ecosystem.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obrinex.sadmanager.SAdManagerListener
import com.obrinex.sadmanager.SadManager

class SAdManagerHelper() {
    private var viewContainer: LinearLayout? = null
    private var adsCallback: AdsCallback? = null
    private var callback: PurchaseManagerCallback? = null
    /**
     * Assigned inside init by initSAdManagerListener, before any other method can read it.
     */
    private lateinit var sAdManagerListener: SAdManagerListener
    /**
     * Bound to the main looper, so the delayed banner callback runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Sent as "offer_place" with "offer" analytics; public so callers can change it before an
     * offer appears.
     */
    var valueOfferPlace = "start_offer"
    /**
     * Defaults to a no-op, so internal content requested before setShowOfferCallback still returns
     * normally.
     */
    private var showOffer: (Boolean) -> Unit = { }
    private var isCompetition = false

    init {
        initSAdManagerListener()
        setInternalContent()
    }

    fun setShowOfferCallback(callback: (Boolean) -> Unit) {
        this.showOffer = callback
    }

    fun setCallback(callback: PurchaseManagerCallback) {
        this.callback = callback
    }

    private fun initSAdManagerListener() {
        Log.d("ECOSYSTEM", "initSAdManagerListener()")
        // The callback is read only when the 5-second delay ends, so a setCallback made within
        // that window still receives this event.
        callShowBanner()

        sAdManagerListener = object : SAdManagerListener {

            override fun standardBannerIsReadyToShow(adName: View, content: Map<String, Any>) {
                Log.d("ECOSYSTEM", "override fun standardBannerIsReadyToShow")
                // If no container has been set, the ready banner is dropped; setting a container
                // later does not replay it.
                viewContainer?.let {
                    Log.d("ECOSYSTEM", "SadManager.presentStandardBannerWithParameters")
                    SadManager.presentStandardBannerWithParameters(
                        adName,
                        viewContainer as ViewGroup,
                        content
                    )
                }
            }

            override fun standardBannerCloseButtonClicked() {
                Log.d("ECOSYSTEM", "standardBannerCloseButtonClicked")
                callback?.logEventAdsCrossCallback()
            }

            override fun fullScreenContentWillAppear(s: String?, p1: String?) {
                handleAnalyticsEvent("offer.show", s.orEmpty())
                // Only "start_offer" reaches AdsCallback; other types produce analytics only.
                if (s == "start_offer") adsCallback?.startOfferOpen()
                Log.d("ECOSYSTEM", "fullScreenContentWillAppear $s")
                logEvent("ads_show")
            }


            override fun fullScreenContentDidDisappear(s: String) {
                handleAnalyticsEvent("offer.close", s)
                if (s == "start_offer") adsCallback?.startOfferClose()
                Log.d("ECOSYSTEM", "fullScreenContentDidDisappear $s")
                logEvent("ads_close")
            }

            override fun rewardedVideoIsFailedToShow(p0: java.lang.RuntimeException) {
                Log.d("ECOSYSTEM", "rewardedVideoIsFailedToShow")
            }

            override fun rewardedVideoIsReadyToShow() {
                Log.d("ECOSYSTEM", "rewardedVideoIsReadyToShow")
            }

            override fun rewardedVideoWillAppear() {
                Log.d("ECOSYSTEM", "rewardedVideoWillAppear")
                logEvent("ads_show")
            }

            override fun rewardedVideoDidDisappear(p0: Boolean) {
                Log.d("ECOSYSTEM", "rewardedVideoDidDisappear")
                logEvent("ads_close")
            }

            override fun contentIsReady(list: List<MutableMap<String, MutableMap<String, Any>>>) {
                Log.d("ECOSYSTEM", "contentIsReady")
                Log.d("ECOSYSTEM", "contentIsReady list: $list")
            }

            override fun contentViewIsFailedToShow(p0: String, p1: java.lang.RuntimeException) {
                Log.d("ECOSYSTEM", "contentViewIsFailedToShow $p0")
            }

            override fun nativeContentNeedClose(p0: String?) = Unit

            override fun nativeCloseButtonClicked(p0: String) {
                Log.d("ECOSYSTEM", "nativeCloseButtonClicked $p0")
            }

            override fun nativeContentIsReadyToShow(p0: List<String?>) {
                Log.d("ECOSYSTEM", "nativeContentIsReadyToShow")
            }

            override fun nativeContentWillAppear(p0: String) {
                Log.d("ECOSYSTEM", "nativeContentWillAppear $p0")
            }

            override fun nativeContentDidDisappear(p0: String) {
                Log.d("ECOSYSTEM", "nativeContentDidDisappear $p0")
            }
        }

        SadManager.addSAdManagerListener(sAdManagerListener)
    }

    fun setViewContainerForBanner(linearLayout: LinearLayout?) {
        Log.d("ECOSYSTEM", "setViewContainerForBanner")
        viewContainer = linearLayout
        // Each call schedules a fresh 5-second callback, including when the container is null, so
        // repeated calls fire repeated events.
        callShowBanner()
    }

    fun setAdsCallback(adsCallback: AdsCallback) {
        this.adsCallback = adsCallback
    }

    private fun callShowBanner() {
        handler.postDelayed(
            { callback?.logEventShowBannerCallback() },
            5000
        )
    }

    /**
     * Example: for offerType "offer" with the default place, this logs the event with source
     * "offer" and offer_place "start_offer". Any other type, including the empty string from a
     * null id, logs nothing.
     */
    private fun handleAnalyticsEvent(event: String, offerType: String) {
        if (offerType == "start_offer") {
            logEvent(
                event,
                "source", "startOffer"
            )
        } else if (offerType == "offer") {
            logEvent(
                event,
                "source", "offer",
                "offer_place", valueOfferPlace
            )
        }
    }

    fun closeInternalContent() {
        SadManager.closeInternalContent()
    }

    private fun setInternalContent() {
        SadManager.setInternalContent { s, map ->
            Log.d("ECOSYSTEM", "shouldShowInternalContentWithID $s")
            Log.d("ECOSYSTEM", "bundleOffer $isCompetition")
            logEvent(
                "offer.show",
                "source", "offer",
                "offer_place", valueOfferPlace
            )
            // The flag is passed and then reset, so a bundle request applies to one offer only;
            // later requests get false unless setBundleOffer is called again.
            showOffer(isCompetition)
            isCompetition = false
            // The handler always answers true, whatever id or map it receives.
            true
        }
    }

    fun setBundleOffer(isCompetition: Boolean) {
        this.isCompetition = isCompetition
    }
}

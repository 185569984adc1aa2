/*
 * Connects the UI layer to billing, ads, stored flags and remote config. Construction registers
 * listeners on both helpers. Purchase and trial results from PurchaseManagerHelper are saved to
 * SharedPref, published in the LiveData fields and used to switch the SadManager ad status.
 * Product lists are sorted by product name into three LiveData. Purchases only run after
 * initPurchaseManager has given the helper an Activity; before that its manager is null and calls
 * do nothing.
 */
package com.brimetor.shared_ecosystem.data

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrinex.launchscreen.LaunchScreenManager
import com.obrinex.launchscreen.ui.CustomLayout
import com.obrinex.sadmanager.SadManager
import com.obrinex.sadmanager.support.SAdManagerStatus
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.brimetor.shared_ecosystem.R
import com.brimetor.shared_ecosystem.data.acsconfig.ConfigDataSource
import com.brimetor.shared_ecosystem.data.acsconfig.dto.DelayDto
import com.brimetor.shared_ecosystem.data.acsconfig.dto.OfferConfigDto
import com.brimetor.shared_ecosystem.data.acsconfig.dto.TextsContainerDto

class EcosystemRepository(
    private val sharedPref: SharedPref,
    private val purchaseManagerHelper: PurchaseManagerHelper,
    private val sAdManagerHelper: SAdManagerHelper,
    private val configDataSource: ConfigDataSource,
) {
    /**
     * Typed as read-only LiveData; only the product listener below writes to it, through a cast to
     * MutableLiveData, when a product named "12mosub" arrives.
     */
    val months12: LiveData<PurchaseProduct> by lazy { MutableLiveData<PurchaseProduct>() }
    val oneMonthWithTrial: LiveData<PurchaseProduct> by lazy { MutableLiveData<PurchaseProduct>() }
    val threeMonths: LiveData<PurchaseProduct> by lazy { MutableLiveData<PurchaseProduct>() }
    /**
     * Starts from the stored flag on first access; later the payment listener sets it to true or
     * false on every subscription callback.
     */
    val isPurchaseStatus: LiveData<Boolean> by lazy {
        MutableLiveData(sharedPref.getSubscriptionPurchased())
    }
    /**
     * Starts from the stored trial flag, then follows every isTrialActive callback from the
     * purchase helper.
     */
    val isTrialActive: LiveData<Boolean> by lazy {
        MutableLiveData(sharedPref.isTrialActive())
    }

    fun purchase(product: PurchaseProduct) {
        purchaseManagerHelper.purchase(product)
    }

    fun setShowOfferCallback(callback: (Boolean) -> Unit) {
        sAdManagerHelper.setShowOfferCallback(callback)
    }

    /**
     * Returns the object from configDataSource unwrapped, so observers see whatever that source
     * posts.
     */
    fun observeDelayConfig(): MutableLiveData<DelayDto> = configDataSource.getDelay()

    fun observeStartOfferConfig(): MutableLiveData<OfferConfigDto> = configDataSource.getStartOfferConfig()
    fun observeOfferConfig(): MutableLiveData<OfferConfigDto> = configDataSource.getOfferConfig()
    fun observeTextsContainer(): MutableLiveData<TextsContainerDto> = configDataSource.getTextsContainer()

    /**
     * Runs at construction, so any later purchase or ad callback already has a listener in this
     * repository; the lazy LiveData above are created only when a callback or caller first reads
     * them.
     */
    init {
        setPurchaseManagerListener()
        setOnPaymentListener()
    }

    /**
     * Both helpers get the same place string; the purchase helper tags its analytics with it, so
     * it must be set before a purchase starts.
     */
    fun setOfferPlace(value: String) {
        Log.d("TAG", "setOfferPlace = " + value)
        purchaseManagerHelper.setValueOfferPlace(value)
        sAdManagerHelper.setValueOfferPlace(value)
    }

    private fun setPurchaseManagerListener() {
        Log.d("TAG", "INIT")
        // On a tap of the ad cross the place is set to "banner" before the events are logged, so a
        // purchase that follows is tagged as coming from the banner.
        sAdManagerHelper.setCallback(object : PurchaseManagerCallback {
            override fun logEventShowBannerCallback() {
                logEvent("present_standard_banner")
            }

            override fun logEventAdsCrossCallback() {
                setOfferPlace("banner")
                logEvent("ads.remove.cross")
                logEvent("ads.cross")
            }
        })
    }

    fun initPurchaseManager(activity: Activity) {
        purchaseManagerHelper.initPurchaseManager(activity)
    }

    private fun setOnPaymentListener() {
        purchaseManagerHelper.setOnPaymentListener(object :
            PurchaseManagerHelper.OnSubscriptionListener {
            override fun onSubscriptionNotPurchased() {
                Log.d("TAG1234", "ECOSYSTEM onSubscriptionNotPurchased")
                // Order here: store the flag and set the ad status through
                // setSubscriptionPurchased, publish false, then set the ad status to AllElemets
                // directly.
                setSubscriptionPurchased(false)
                (isPurchaseStatus as MutableLiveData).value = false
                SadManager.setAdStatus(SAdManagerStatus.AllElemets)
            }

            override fun onSubscriptionPurchased() {
                Log.d("TAG1234", "ECOSYSTEM onSubscriptionPurchased")
                setSubscriptionPurchased(true)
                (isPurchaseStatus as MutableLiveData).value = true
                SadManager.setAdStatus(SAdManagerStatus.Nothing)
            }

            override fun isTrialActive(trialActive: Boolean) {
                Log.d("TAG1234", "ECOSYSTEM setTrial trialActive = $trialActive")
                (this@EcosystemRepository.isTrialActive as MutableLiveData).value = trialActive
                setTrialActive(trialActive)
            }
        })
        purchaseManagerHelper.setOnProductsListener(object :
            PurchaseManagerHelper.OnProductsReady {
            // A null list does nothing. Each product is matched by name against the ids requested
            // in PurchaseManagerHelper; other names are ignored, and if a name appears twice the
            // later product wins.
            override fun updateProduct(products: List<PurchaseProduct>?) {
                Log.d("ECOSYSTEM", "updateProduct = $products")
                products?.forEach {
                    Log.d("ECOSYSTEM", "id = ${it.id}")
                    Log.d("ECOSYSTEM", "key = ${it.key}")
                    Log.d("ECOSYSTEM", "state = ${it.state}")
                    Log.d("ECOSYSTEM", "state.name = ${it.state.name}")
                    Log.d("ECOSYSTEM", "name = ${it.name}")
                    Log.d("ECOSYSTEM", "title = ${it.title}")
                    Log.d("ECOSYSTEM", "description = ${it.description}")
                    Log.d("ECOSYSTEM", "type = ${it.type}")
                    Log.d("ECOSYSTEM", "price = ${it.price}")
                    Log.d("ECOSYSTEM", "discount = ${it.discount}")
                    Log.d("ECOSYSTEM", "subscriptionPeriod = ${it.subscriptionPeriod}")
                    Log.d("ECOSYSTEM", "subscriptionGroup = ${it.subscriptionGroup}")
                    Log.d("ECOSYSTEM", "trialSubscriptionPeriod = ${it.trialSubscriptionPeriod}")
                }
                products?.forEach { purchase ->
                    Log.d("ECOSYSTEM", "purchase.name = ${purchase.name}")
                    when (purchase.name) {
                        "1monthtrial" -> {
                            (oneMonthWithTrial as MutableLiveData).value = purchase
                        }

                        "12mosub" -> {
                            (months12 as MutableLiveData).value = purchase
                        }

                        "3m" -> {
                            (threeMonths as MutableLiveData).value = purchase
                        }
                    }
                }
            }

        })
    }

    fun removeObserver() {
        purchaseManagerHelper.removeObserver()
    }

    /**
     * Passed on unchanged, null included.
     */
    fun setViewContainerForBanner(linearLayout: LinearLayout?) {
        sAdManagerHelper.setViewContainerForBanner(linearLayout)
    }

    fun setAdsCallback(adsCallback: AdsCallback) {
        sAdManagerHelper.setAdsCallback(adsCallback)
    }

    /**
     * true sets the ads to Nothing and false to AllElemets, then the flag is stored. Example:
     * setSubscriptionPurchased(false) shows all ad elements and saves false.
     */
    fun setSubscriptionPurchased(isPurchase: Boolean) {
        if (isPurchase)
            SadManager.setAdStatus(SAdManagerStatus.Nothing)
        else SadManager.setAdStatus(SAdManagerStatus.AllElemets)
        sharedPref.setSubscriptionPurchased(isPurchase)
    }

    fun setTrialActive(isTrial: Boolean) {
        sharedPref.setTrialActive(isTrial)
    }

    fun isTrialActive(): Boolean {
        return sharedPref.isTrialActive()
    }

    fun getSubscriptionPurchased(): Boolean {
        return sharedPref.getSubscriptionPurchased()
    }

    fun registerPurchaseListener(subscriptionPurchased: PurchasedCallback) {
        sharedPref.registerPurchaseListener(subscriptionPurchased)
    }

    fun unregisterPurchaseListener() {
        sharedPref.unregisterPurchaseListener()
    }

    /**
     * Any exception from registering the custom launch layout is printed and swallowed, so the app
     * continues without the custom screen.
     */
    fun callLaunchScreen(context: Context) {
        try {
            LaunchScreenManager.setCustomFragment(
                object : CustomLayout(
                    context,
                    R.layout.layout_launch_screen,
                    R.id.progressBar
                ) {
                    override fun onMaxTimerArrived(maxTime: Long) {
                        Log.d("ECOSYSTEM", "onMaxTimerArrived")
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeInternalContent() {
        sAdManagerHelper.closeInternalContent()
    }

    /**
     * Typed Any, although the helper returns the String place.
     */
    fun getOfferPlace(): Any {
        return purchaseManagerHelper.getValueOfferPlace()
    }

    fun setBundleOffer(boolean: Boolean) {
        sAdManagerHelper.setBundleOffer(boolean)
    }
}

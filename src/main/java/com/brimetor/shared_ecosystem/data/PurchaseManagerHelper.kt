/*
 * Wraps a PurchaseManager instance. initPurchaseManager sets the product request, attaches one
 * observer and asks for a restore. The observer turns status lists into calls on a single
 * OnSubscriptionListener and forwards product lists to a single OnProductsReady. A single
 * completed purchase logs analytics tagged with valueOfferPlace. Every manager call is skipped
 * while purchaseManager is null.
 */
package com.brimetor.shared_ecosystem.data

import android.app.Activity
import android.util.Log
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.PurchaseManagerObserver
import com.obrinex.sadpurchase.structs.ProductRequest
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.obrinex.sadpurchase.structs.PurchaseStatus

class PurchaseManagerHelper() {

    private var purchaseManager: PurchaseManager? = null
    private var listener: OnSubscriptionListener? = null
    private var productListener: OnProductsReady? = null
    /**
     * Until setValueOfferPlace is called, analytics report the source as "startOffer".
     */
    private var valueOfferPlace = "start_offer"

    fun getValueOfferPlace(): String = valueOfferPlace

    fun setValueOfferPlace(valueOfferPlace: String) {
        this.valueOfferPlace = valueOfferPlace
    }

    /**
     * Kept as one instance so removeObserver detaches exactly the object addObserver attached.
     */
    private val mockPurchaseManagerObserver: PurchaseManagerObserver =
        object : PurchaseManagerObserver {

            override fun purchaseDidComplete(purchaseStatus: PurchaseStatus?) {
                Log.d("TAG", "purchaseStatus.getState()" + purchaseStatus?.state)
                purchaseStatus?.let {
                    purchaseStatusReady(it)
                }
            }

            override fun updatePurchaseProduct(products: List<PurchaseProduct>?) {
                Log.d("TAG", "updatePurchaseProduct")
                productListener?.updateProduct(products)
            }

            override fun updateStatusDidComplete(status: List<PurchaseStatus>?) {
                Log.d("TAG", "updateStatusDidComplete")
                status?.let {
                    purchaseStatusListReady(it)
                }
            }

            override fun restoreDidComplete(status: List<PurchaseStatus>?) {
                Log.d("TAG", "list size" + status?.size)
                status?.let {
                    purchaseStatusListReady(status)
                }
            }
        }

    /**
     * These ids are the names the repository sorts into months12, oneMonthWithTrial and
     * threeMonths.
     */
    private val productRequest: List<ProductRequest> =
        listOf(
            ProductRequest("1monthtrial", "1monthtrial", "subs"),
            ProductRequest("12mosub", "12mosub", "subs"),
            ProductRequest("3m", "3m", "subs")
        )

    interface OnSubscriptionListener {
        fun onSubscriptionPurchased()
        fun onSubscriptionNotPurchased()
        fun isTrialActive(isTrial: Boolean)
    }

    interface OnProductsReady {
        fun updateProduct(products: List<PurchaseProduct>?)
    }

    fun setOnPaymentListener(listener: OnSubscriptionListener?) {
        this.listener = listener
    }

    fun setOnProductsListener(listener: OnProductsReady) {
        this.productListener = listener
    }

    fun initPurchaseManager(activity: Activity) {
        Log.d("TAG", "initPurchaseManager")
        purchaseManager = PurchaseManager.getInstance(
            activity,
        )
        purchaseManager?.setProductRequest(productRequest)
        // Detaching first means that repeating init ends with a single attachment of the same
        // observer.
        removeObserver()
        addObserver()
        restorePurchaseManager()
    }

    fun addObserver() {
        purchaseManager?.addObserver(mockPurchaseManagerObserver)
    }

    fun restorePurchaseManager() {
        purchaseManager?.restore()
    }

    fun removeObserver() {
        purchaseManager?.removeObserver(mockPurchaseManagerObserver)
    }

    private fun purchaseStatusReady(purchaseStatus: PurchaseStatus) {
        handleAnalyticsEvent(purchaseStatus)
        // Any other state only logs analytics; the subscription listener is not told.
        if (purchaseStatus.state == PurchaseStatus.State.PURCHASED) {
            listener?.onSubscriptionPurchased()
        }
    }

    /**
     * Called for both update and restore results; the listener may get several calls, and the last
     * one decides the repository's LiveData.
     */
    private fun purchaseStatusListReady(list: List<PurchaseStatus>) {
        if (list.isEmpty()) {
            listener?.onSubscriptionNotPurchased()
        }

        // Reports the trial state of each status until the first non-trial one
        for (purchaseStatus in list) {
            val trial = purchaseStatus.isTrialPeriod
            listener?.isTrialActive(trial)
            if (!trial) {
                break
            }
        }

        // Reports not purchased for each entry until the first PURCHASED one, then purchased and
        // stop. Example: [PENDING, PURCHASED] gives onSubscriptionNotPurchased, then
        // onSubscriptionPurchased.
        for (purchaseStatus in list) {
            if (purchaseStatus.state != PurchaseStatus.State.PURCHASED) {
                listener?.onSubscriptionNotPurchased()
            } else {
                listener?.onSubscriptionPurchased()
                break
            }
        }
    }

    /**
     * The event defaults to error. PURCHASED gives success, and errorId 1 gives cancel. If reading
     * the error throws, the result stays error. Two events are logged each time: "IAP.buy" and the
     * outcome.
     */
    private fun handleAnalyticsEvent(ps: PurchaseStatus) {
        var event = "IAP.buy.error"
        if (ps.state === PurchaseStatus.State.PURCHASED) event = "IAP.buy.success" else try {
            if (ps.error.errorId == 1) event = "IAP.buy.cancel"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("TAG", "event = $event")
        if (valueOfferPlace == "start_offer") {
            logEvent("IAP.buy", "source", "startOffer")
            logEvent(event, "source", "startOffer")
        } else {
            logEvent("IAP.buy", "source", "offer", "offer_place", valueOfferPlace)
            logEvent(event, "source", "offer", "offer_place", valueOfferPlace)
        }
    }

    fun purchase(purchasePR: PurchaseProduct) {
        purchaseManager?.purchase(purchasePR)
    }

}

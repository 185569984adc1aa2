// Stand-in for Google Play Billing Library 7.1.1 (com.android.billingclient:billing and billing-ktx), which this build
// cannot have: the BillingClient members that the app's SingleActivity and bridgestore's GoogleClientImpl call, and the
// Play side behind them (this app's product listing and the account's purchases). It connects, answers product queries
// for the ids asked, reports no purchases and answers every purchase flow as cancelled by the user. Only a test's own
// call to BillingClient.markPurchased(context, productId) makes a purchase, which it then reports as Play does: as a
// purchase update to the connected clients and in queryPurchasesAsync. Callbacks arrive on the main thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import org.json.JSONObject

class BillingClient private constructor(context: Context, private val listener: PurchasesUpdatedListener) {
    private val account = accountOf(context)
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    var isReady = false
        private set

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Both overloads do nothing here. The library's build() throws unless pending purchases
         * were enabled, and this stub never checks that.
         */
        fun enablePendingPurchases() = this
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(context, requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    /**
     * Setup here always succeeds and onBillingServiceDisconnected is never called, whereas the
     * library reports failed setups and lost connections to the listener.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        synchronized(account) { account.clients += this }
        main.post {
            isReady = true
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }
    }

    /** The user leaves the purchase screen without buying: the listener gets USER_CANCELED. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The activity and params are ignored here, so no purchase screen is shown and no product
        // is checked, unlike the library, which launches Play's purchase screen from the activity.
        if (!isReady) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        main.post { listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        return result(BillingResponseCode.OK)
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, skuListener: SkuDetailsResponseListener) {
        val details = if (isReady) params.skus.mapNotNull { id -> listings[id]?.takeIf { it.type == params.type }?.skuDetails(id) } else null
        main.post {
            skuListener.onSkuDetailsResponse(result(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED), details?.toMutableList())
        }
    }

    internal fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult =
        if (!isReady) ProductDetailsResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null)
        else ProductDetailsResult(result(BillingResponseCode.OK), params.productList.mapNotNull { p ->
            listings[p.productId]?.takeIf { it.type == p.productType }?.productDetails(p.productId)
        })

    internal fun purchases(params: QueryPurchasesParams): PurchasesResult =
        if (!isReady) PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        else PurchasesResult(result(BillingResponseCode.OK), synchronized(account) {
            account.purchases.filter { listings[it.products.first()]?.type == params.productType }
        })

    internal fun acknowledge(params: AcknowledgePurchaseParams): BillingResult = synchronized(account) {
        val index = account.purchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
        if (index < 0) return result(BillingResponseCode.ITEM_NOT_OWNED)
        account.purchases[index] = account.purchases[index].copy(isAcknowledged = true)
        result(BillingResponseCode.OK)
    }

    /** One product of the app's Play listing: billing period, price and, for a subscription, its free-trial period. */
    private class Listing(val type: String, val period: String, val priceMicros: Long, val trialPeriod: String?) {
        /**
         * Prices here are always US dollars in Locale.US format, so 9_990_000 micros gives
         * "$9.99". The library gives prices in the account's own currency and format.
         */
        val price: String get() = String.format(Locale.US, "$%.2f", priceMicros / 1_000_000.0)

        fun productDetails(id: String): ProductDetails {
            val phase = ProductDetails.PricingPhase(price, priceMicros, period)
            // A subscription with a free trial has a trial offer before its base plan, as Play lists them.
            val trial = trialPeriod?.let {
                ProductDetails.SubscriptionOfferDetails(BASE_PLAN, TRIAL_OFFER, listOf(TRIAL_OFFER), "$id:$BASE_PLAN:$TRIAL_OFFER",
                    ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("Free", 0, it), phase)))
            }
            val base = ProductDetails.SubscriptionOfferDetails(BASE_PLAN, null, emptyList(), "$id:$BASE_PLAN",
                ProductDetails.PricingPhases(listOf(phase)))
            return ProductDetails(id, type, if (type == ProductType.SUBS) listOfNotNull(trial, base) else null)
        }

        fun skuDetails(id: String) = SkuDetails(
            JSONObject().put("productId", id).put("type", type).put("price", price).put("price_amount_micros", priceMicros)
                .put("price_currency_code", "USD").put("subscriptionPeriod", period).put("freeTrialPeriod", trialPeriod ?: "").toString(),
            price, price, "USD", priceMicros
        )
    }

    /** What Play holds for one app on the device's account: its purchases and the clients connected to it. */
    private class Account {
        val purchases = mutableListOf<Purchase>()
        val clients = mutableListOf<BillingClient>()
    }

    companion object {
        private const val BASE_PLAN = "base"
        private const val TRIAL_OFFER = "freetrial"

        /** The products of this app's Play listing. */
        private val listings = mapOf(
            "1wsub" to Listing(ProductType.SUBS, "P1W", 4_990_000, null),
            "1monthsub" to Listing(ProductType.SUBS, "P1M", 9_990_000, "P3D"),
            "3monthsub" to Listing(ProductType.SUBS, "P3M", 19_990_000, null),
        )

        /** One account per application instance, so every Robolectric test starts with no purchases. */
        private val accounts = WeakHashMap<Context, Account>()

        private fun accountOf(context: Context) = synchronized(accounts) { accounts.getOrPut(context.applicationContext) { Account() } }

        private fun result(code: Int) = BillingResult(code, "")

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /**
         * Test hook: the user of this app's account buys [productId] (with [pending], the payment is still pending).
         * Play then reports the purchase to the connected clients' listeners and in later purchase queries.
         */
        @JvmStatic
        @JvmOverloads
        fun markPurchased(context: Context, productId: String, pending: Boolean = false) {
            val listing = requireNotNull(listings[productId]) { "$productId is not a product of this app" }
            val token = UUID.randomUUID().toString()
            val purchase = Purchase(
                orderId = if (pending) null else "GPA.$token",
                products = listOf(productId),
                purchaseState = if (pending) Purchase.PurchaseState.PENDING else Purchase.PurchaseState.PURCHASED,
                purchaseTime = System.currentTimeMillis(),
                purchaseToken = token,
                quantity = 1,
                isAcknowledged = false,
                isAutoRenewing = listing.type == ProductType.SUBS && !pending,
            )
            val account = accountOf(context)
            val clients = synchronized(account) {
                account.purchases.removeAll { productId in it.products }
                account.purchases += purchase
                account.clients.filter { it.isReady }
            }
            clients.forEach { client ->
                client.main.post { client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase)) }
            }
        }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String)

// billing-ktx
data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = productDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = purchases(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)

/*
 * Wraps the Google Play Billing client behind BridgeStoreClient and reports progress through three
 * StateFlows: connection status, store events and available products. A network-availability
 * collector starts the billing connection. A successful setup resets the retry counter, loads
 * product details into the storage repository and refreshes subscription purchases. A lost
 * connection schedules a delayed reconnect with growing back-off. Purchases started by buy come
 * back through the PurchasesUpdatedListener, which publishes the outcome, acknowledges completed
 * purchases in the background and refreshes subscriptions again. Product, log and analytics work
 * runs in coroutines on one IO scope, so callbacks return at once.
 */
package com.ixtenia.bridgestore.platform_impls

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.IapParam
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.utils.NetworkManager
import com.ixtenia.bridgestore.utils.extensions.asBridgeStoreProductPurchase
import com.ixtenia.bridgestore.utils.extensions.asProductDetailsParams
import com.ixtenia.bridgestore.utils.logger.LoggerApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class GoogleClientImpl(
    context: Context,
    private val productsRequestList: List<BridgeStoreProductRequest>,
    private val networkManager: NetworkManager,
    private val storageRepository: BridgeStoreStorageRepository,
    private val logger: LoggerApi,
) : BridgeStoreClient {
    /**
     * Built once at construction from the request list, so every product query sends the same set
     * of products.
     */
    private val productsRequest =
        QueryProductDetailsParams.newBuilder().setProductList(
            productsRequestList.map { it.parseToGoogleProductRequest() }
        ).build()

    /**
     * Shared by every background job here and never cancelled within this class.
     */
    private val clientScope = CoroutineScope(Dispatchers.IO)

    private val _storeConnectionStatus =
        MutableStateFlow<BridgeStoreConnectionStatus>(BridgeStoreConnectionStatus.Starting)
    /**
     * Because this is a StateFlow, a new value equal to the current one is not emitted again, so
     * two identical events in a row reach collectors once.
     */
    private val _storeEvents =
        MutableStateFlow<BridgeStoreEvent>(BridgeStoreEvent.WaitingForConnection)
    /**
     * Written only by the cached-products collector in init, never directly from a query result.
     */
    private val _availableProducts = MutableStateFlow<List<BridgeStoreProduct>>(emptyList())

    override val storeConnectionStatus: StateFlow<BridgeStoreConnectionStatus>
        get() = _storeConnectionStatus.asStateFlow()
    override val storeEvents: StateFlow<BridgeStoreEvent>
        get() = _storeEvents.asStateFlow()
    override val availableProducts: StateFlow<List<BridgeStoreProduct>>
        get() = _availableProducts.asStateFlow()

    /**
     * Drives the reconnect back-off and is reset to 0 on each successful setup. It is read and
     * written from billing callbacks and from IO coroutines.
     */
    private var reconnectAttempts = 0

    private val clientStateListener: BillingClientStateListener =
        object : BillingClientStateListener {
            // A non-OK result only logs. The status stays as it was, and no reconnect is scheduled
            // from this path.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d(TAG, "подключение к Google Billing (успешно)")
                        reconnectAttempts = 0
                        _storeConnectionStatus.value = BridgeStoreConnectionStatus.Ready
                        // Product loading and the subscription refresh start only after the status
                        // is Ready.
                        loadData()
                    }
                    else -> {
                        Log.d(TAG, "подключение к Google Billing (ошибка)")
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                _storeConnectionStatus.value = BridgeStoreConnectionStatus.Disconnected
                Log.d(TAG, "подключение к Google Billing (потеряно)")
                // Schedules a retry only if the network is available at this moment. Otherwise the
                // network collector in init starts the next connection when the network returns.
                reconnect()
            }
        }

    /**
     * Handles the result of every billing flow started by buy, and of any other purchase update
     * the billing client delivers to it.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        val placeParam = purchases?.fold("") { acc, cur -> acc + " " + cur.products.fold("") { acc2, cur2 -> acc2 + " " + cur2 } }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                _storeEvents.value = BridgeStoreEvent.PaymentCancel
                clientScope.launch {
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "покупка продуктов ($purchases) отменена"
                    )
                    logger.sendEvent("IAP.buy.cancel", mapOf("id" to (placeParam?: "")))
                }
            }
            BillingClient.BillingResponseCode.OK -> {
                // Acknowledgement runs in its own coroutine, so PaymentSuccess is published before
                // acknowledgement finishes and regardless of whether it succeeds. A purchase whose
                // payment is still pending is reported as PaymentPending.
                purchases?.run { acknowledgePurchases(this) }
                // Only the first purchase's state is checked, so a list is reported as pending
                // only when its first entry is pending.
                _storeEvents.value = if (purchases?.firstOrNull()?.purchaseState == Purchase.PurchaseState.PENDING) {
                    BridgeStoreEvent.PaymentPending
                } else BridgeStoreEvent.PaymentSuccess(
                    purchases?.map { BridgeStoreProductPurchase.from(it) } ?: emptyList()
                )
                // Refreshes stored subscription data so a newly bought subscription is reflected.
                clientScope.launch { querySubPurchases() }
                clientScope.launch {
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "покупка продуктов ($purchases) завершена успешно"
                    )
                    logger.sendEvent("IAP.buy.success", mapOf("id" to (placeParam?: "")))
                }
            }
            else -> {
                // Every response code other than OK and USER_CANCELED, including network or
                // service errors, ends up here as a generic payment error.
                _storeEvents.value = BridgeStoreEvent.PaymentError(
                    "внутренння ошибка при покупке продукта ($purchases)"
                )
                clientScope.launch {
                    logger.logMessage(
                        TAG,
                        Log.ERROR,
                        "внутренння ошибка при покупке продукта ($purchases)"
                    )
                    logger.sendEvent("IAP.buy.error", mapOf("id" to (placeParam?: "")))
                }
            }
        }
        // Runs after every purchase callback whatever its result, so place and source values
        // marked for reset apply to only one purchase cycle.
        if (BridgeStore.iapPlace.shouldResetAfterCycle) BridgeStore.iapPlace = IapParam("")
        if (BridgeStore.iapSource.shouldResetAfterCycle) BridgeStore.iapSource = IapParam("")
    }

    /**
     * Declared after purchasesUpdatedListener because the builder reads that property during
     * initialization. Declaring it earlier would pass a null listener.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener).enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        ).build()

    /**
     * Runs after billingClient is built, so both collectors can use it safely.
     */
    init {
        clientScope.launch {
            // Each new cached list replaces availableProducts and emits ProductsAvailable,
            // including when the cached list is empty.
            storageRepository.getCachedAvailableProductsAsFlow().collect { products ->
                _availableProducts.value = products
                logger.logMessage(
                    TAG,
                    Log.INFO,
                    "продукты готовые к работе: " + products.fold("") { total, product ->
                        total +
                                "\n" + product.request +
                                "\n" + product.type
                    }
                )
                _storeEvents.value = BridgeStoreEvent.ProductsAvailable
            }
        }

        clientScope.launch {
            networkManager.isAvailable.collect { isNetworkAvailable ->
                if (isNetworkAvailable && !billingClient.isReady) {
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "старт подключения к Google Billing"
                    )
                    billingClient.startConnection(clientStateListener)
                    // Set after startConnection, so in principle a very fast setup callback
                    // setting Ready could be overwritten by Starting.
                    _storeConnectionStatus.value = BridgeStoreConnectionStatus.Starting
                } else {
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "подключение к сети отсутствует, подключение к Google Billing " +
                                "отложено до появления подключения к сети"
                    )
                    _storeConnectionStatus.value = BridgeStoreConnectionStatus.AwaitsForConnection
                    _storeEvents.value = BridgeStoreEvent.WaitingForConnection
                }
            }
        }
    }

    private fun reconnect() {
        if (!billingClient.isReady && networkManager.isAvailable.value) {
            clientScope.launch {
                // Delay is 1000 ms shifted left by the attempt count, with the shift capped at 5
                // and the result capped at 30 s: attempts 0..4 wait 1, 2, 4, 8 and 16 s, and
                // attempt 5 onward computes 32 s, which is clamped to 30 s.
                val timeOut = minOf(MAX_RECONNECT_DELAY_MS, ((1000L) shl (minOf(reconnectAttempts, 5))))
                reconnectAttempts += 1
                delay(timeOut)
                // Rechecked after the delay because the client may have connected, or the network
                // dropped, while waiting.
                if (!billingClient.isReady && networkManager.isAvailable.value) {
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "переподключение к Google Billing (попытка $reconnectAttempts)"
                    )
                    _storeConnectionStatus.value = BridgeStoreConnectionStatus.Starting
                    billingClient.startConnection(clientStateListener)
                }
            }
        }
    }

    /**
     * Runs the product query first and starts the subscription query only after it returns, inside
     * one coroutine.
     */
    private fun loadData() {
        clientScope.launch {
            loadAvailableProducts()
            querySubPurchases()
        }
    }

    private suspend fun loadAvailableProducts() {
        _storeEvents.value = BridgeStoreEvent.RequestingProducts
        logger.logMessage(
            TAG,
            Log.INFO,
            "запрос продуктов (старт): " + (productsRequestList.fold("") { total, product ->
                total +
                        "acc $product" +
                        "\n"
            })
        )

        val result = billingClient.queryProductDetails(productsRequest)
        when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                _storeEvents.value = BridgeStoreEvent.ReceivedProducts
                Log.d(TAG, result.productDetailsList.toString())
                // A null details list with an OK code leaves ReceivedProducts set but stores
                // nothing.
                result.productDetailsList?.let {
                    // Results go to the repository, and availableProducts changes only if the
                    // repository's cached flow then emits them.
                    updateAvailableProducts(
                        it.map {
                            BridgeStoreProduct.from(productsRequestList, it)
                        }
                    )
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "получены продукты: " + (it.fold("") { t, p -> "$t\n $p" })
                    )
                    logger.logMessage(
                        TAG,
                        Log.INFO,
                        "запрос продуктов (успешно)"
                    )
                }
            }
            else -> {
                _storeEvents.value = BridgeStoreEvent.ProductsRequestError
                logger.logMessage(
                    TAG,
                    Log.ERROR,
                    "запрос продуктов (ошибка: ${result.billingResult.debugMessage})"
                )
            }
        }
    }

    /**
     * The result of launchBillingFlow is not read here. The purchase outcome arrives later through
     * purchasesUpdatedListener.
     */
    override fun buy(activity: Activity, product: BridgeStoreProduct) {
        clientScope.launch {
            logger.sendEvent("IAP.buy", mapOf("id" to product.request.id))
        }
        val productDetailsParamsList = listOf(product.asProductDetailsParams())
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // Published before the flow is launched, so observers see InBillingFlow even if launching
        // fails immediately.
        _storeEvents.value = BridgeStoreEvent.InBillingFlow
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun acknowledgePurchases(purchases: List<Purchase>) {
        clientScope.launch {
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    logger.logMessage(
                        TAG,
                      Log.INFO,
                      "валидация покупки(старт): ${purchase.products}"
                    )

                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                    val result = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        logger.logMessage(
                            TAG,
                            Log.INFO,
                            "валидация покупки (успешно): ${purchase.products}"
                        )
                    } else {
                        // A failed acknowledgement is only logged. The purchase is not retried
                        // here or reported through storeEvents.
                        logger.logMessage(
                            TAG,
                            Log.ERROR,
                            "валидация покупки (ошибка: ${result.debugMessage}): $purchase"
                        )
                    }
                }
            }
        }
    }

    /**
     * Queries only the SUBS product type, so one-time purchases are not refreshed by this method.
     */
    private suspend fun querySubPurchases(){
        logger.logMessage(
            TAG,
            Log.INFO,
            "запрос покупок sub (старт)"
        )
        val queryPurchases = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        // The query runs in a separate coroutine, so this function returns before the result is
        // known, and loadData's ordering covers only the start of this query.
        clientScope.launch {
            val result = billingClient.queryPurchasesAsync(queryPurchases)
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                logger.logMessage(
                    TAG,
                    Log.ERROR,
                    "запрос покупок sub (ошибка: ${result.billingResult.debugMessage})"
                )
            } else {
                // On OK, every returned subscription purchase is converted and logged. An empty
                // result still reaches renewPurchaseData as an empty list.
                val purchases = result.purchasesList.map {
                    it.asBridgeStoreProductPurchase().also {
                        logger.logMessage(
                            TAG,
                            Log.INFO,
                            "получена покупка: $it"
                        )
                    }
                }
                storageRepository.renewPurchaseData(purchases)
                _storeEvents.value = BridgeStoreEvent.ProductsStatusesUpdated
                logger.logMessage(
                    TAG,
                    Log.INFO,
                    "запрос покупок sub (успешно)"
                )
            }
        }
    }

    /**
     * Fire-and-forget: the caller continues before the repository write completes.
     */
    private fun updateAvailableProducts(newProducts: List<BridgeStoreProduct>) {
        clientScope.launch {
            storageRepository.renewAvailableProducts(newProducts)
        }
    }

    companion object {
        private const val TAG = "BridgeStoreGoogleClient"
        /**
         * Upper bound, in milliseconds, for the reconnect delay computed in reconnect.
         */
        private const val MAX_RECONNECT_DELAY_MS = 30_000L
    }
}

/*
 * Event name strings for the purchase flow: start, cancel, success and error.
 */
package com.ixtenia.bridgestore.utils

internal object AnalyticEvents {
    const val BUY = "IAP.buy"
    const val BUY_CANCEL = "IAP.buy.cancel"
    const val BUY_SUCCESS= "IAP.buy.success"
    const val BUY_ERROR = "IAP.buy.error"
}

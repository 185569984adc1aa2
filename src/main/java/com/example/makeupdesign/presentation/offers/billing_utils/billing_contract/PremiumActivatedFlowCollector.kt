/*
 * Computes one premium flag per product list and forwards it, so downstream gets a value for every
 * upstream emission, repeats included.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumActivatedFlowCollector(
  private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<List<BridgeStoreProduct>> {
  public override suspend fun emit(value: List<BridgeStoreProduct>) {
    // True only when some product is a subscription marked bought; other product types count as
    // not bought. For example, a one-time product plus a bought subscription gives true.
    val premiumActivated = value.isNotEmpty() && run {
      value.any { bridgeStoreProduct ->
        val sub = bridgeStoreProduct.type as? BridgeStoreProductType.Sub
        (sub?.isBought == true)
      }
    }
    unsafeFlow.emit(premiumActivated)
  }
}

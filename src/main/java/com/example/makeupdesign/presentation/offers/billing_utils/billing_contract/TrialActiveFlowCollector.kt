/*
 * Maps each product list to a trial flag and forwards it downstream, one flag per emission.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import kotlinx.coroutines.flow.FlowCollector

internal class TrialActiveFlowCollector(
  private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<List<BridgeStoreProduct>> {
  public override suspend fun emit(value: List<BridgeStoreProduct>) {
    // Every "1month" product must be a subscription currently in its trial period
    val trialActive = if (value.isEmpty()) false else value.filter { it.request.id == "1month" }.all {
      (it.type as BridgeStoreProductType.Sub).isTrialActive
    }
    unsafeFlow.emit(trialActive)
  }
}

/*
 * Turns the store's product list flow into a trial flag flow. Each collect call runs its own
 * upstream collection through a new TrialActiveFlowCollector.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class  TrialActiveFlow(
  private val upstream: Flow<List<BridgeStoreProduct>>
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TrialActiveFlowCollector(collector))
  }
}

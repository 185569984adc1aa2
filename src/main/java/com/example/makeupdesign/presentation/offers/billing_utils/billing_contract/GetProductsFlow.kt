/*
 * Adapts the store's product list flow into a flow of SubscriptionProduct lists. Each collect call
 * subscribes to the upstream and routes its lists through a new GetProductsFlowCollector.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.example.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class  GetProductsFlow(
  private val upstream: Flow<List<BridgeStoreProduct>>
) : Flow<List<SubscriptionProduct>> {
  public override suspend fun collect(collector: FlowCollector<List<SubscriptionProduct>>) {
    upstream.collect(GetProductsFlowCollector(collector))
  }
}

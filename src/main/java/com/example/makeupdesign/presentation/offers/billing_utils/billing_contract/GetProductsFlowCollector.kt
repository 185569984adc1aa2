/*
 * Converts each product list emitted upstream with toSubscriptionProduct and forwards the result
 * downstream.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.example.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.example.makeupdesign.presentation.offers.billing_utils.toSubscriptionProduct
import kotlinx.coroutines.flow.FlowCollector

internal class GetProductsFlowCollector(
  private val unsafeFlow: FlowCollector<List<SubscriptionProduct>>
) : FlowCollector<List<BridgeStoreProduct>> {
  /**
   * Order and size are kept, so an empty list goes out as an empty list, and emission suspends
   * until the downstream collector returns.
   */
  public override suspend fun emit(value: List<BridgeStoreProduct>): Unit =
      unsafeFlow.emit(value.map { it.toSubscriptionProduct() })
}

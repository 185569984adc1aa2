/*
 * Builds a BridgeBillingImpl around a BridgeStoreClient obtained from storeProvider. get() fetches
 * the client and calls the constructor, so every get() returns a new BridgeBillingImpl.
 */
package com.example.makeupdesign.presentation.offers.billing_utils.billing_contract;

import com.ixtenia.bridgestore.BridgeStoreClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BridgeBillingImpl_Factory implements Factory<BridgeBillingImpl> {
  private final Provider<BridgeStoreClient> storeProvider;

  private BridgeBillingImpl_Factory(Provider<BridgeStoreClient> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BridgeBillingImpl get() {
    return newInstance(storeProvider.get());
  }

  public static BridgeBillingImpl_Factory create(Provider<BridgeStoreClient> storeProvider) {
    return new BridgeBillingImpl_Factory(storeProvider);
  }

  /**
   * Takes the store client directly, with no null check, for callers that already hold one.
   */
  public static BridgeBillingImpl newInstance(BridgeStoreClient store) {
    return new BridgeBillingImpl(store);
  }
}

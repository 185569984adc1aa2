/*
 * Creates BridgeBillingImpl objects by passing a BridgeStoreClient from the provider to the
 * BridgeBillingImpl constructor.
 */
package com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract;

import com.ixtenia.bridgestore.BridgeStoreClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeBillingImpl_Factory implements Factory<BridgeBillingImpl> {
  private final Provider<BridgeStoreClient> storeProvider;

  public BridgeBillingImpl_Factory(Provider<BridgeStoreClient> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BridgeBillingImpl get() {
    // A new BridgeBillingImpl is made on each get(); the store client is whatever the provider
    // returns at that moment.
    return newInstance(storeProvider.get());
  }

  public static BridgeBillingImpl_Factory create(Provider<BridgeStoreClient> storeProvider) {
    return new BridgeBillingImpl_Factory(storeProvider);
  }

  /**
   * Builds directly from a given client without going through a provider.
   */
  public static BridgeBillingImpl newInstance(BridgeStoreClient store) {
    return new BridgeBillingImpl(store);
  }
}

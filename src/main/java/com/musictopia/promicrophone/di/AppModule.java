/*
 * Hilt module that hands out the store's existing client in the app-wide component rather than
 * building one.
 */
package com.musictopia.promicrophone.di;

import com.ixtenia.bridgestore.BridgeStore;
import com.ixtenia.bridgestore.BridgeStoreClient;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Provides the store client that App's base created in BridgeStore.init, on which
 * BridgeBillingImpl is built.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  private AppModule() {
  }

  @Provides
  static BridgeStoreClient provideBridgeStoreClient() {
    // Each injection asks BridgeStore for its instance again, because no scope annotation here
    // caches the result.
    return BridgeStore.INSTANCE.getInstance();
  }
}

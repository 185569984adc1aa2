/*
 * Supplies SharedPreferences for the Application by passing the provider's Application to
 * AiWorksDiModule.provideSharedPref on each get().
 */
package com.example.makeupdesign.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AiWorksDiModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  private AiWorksDiModule_ProvideSharedPrefFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPref(appProvider.get());
  }

  public static AiWorksDiModule_ProvideSharedPrefFactory create(Provider<Application> appProvider) {
    return new AiWorksDiModule_ProvideSharedPrefFactory(appProvider);
  }

  /**
   * Static entry that bypasses the provider. checkNotNullFromProvides throws NullPointerException
   * when the module method returns null, so a null preferences object never reaches callers.
   */
  public static SharedPreferences provideSharedPref(Application app) {
    return Preconditions.checkNotNullFromProvides(AiWorksDiModule.INSTANCE.provideSharedPref(app));
  }
}

/*
 * Produces SharedPreferences for the app. get() takes the Application from its provider and hands
 * it to the AiWorksDiModule singleton.
 */
package com.dorlera.makeupdesign.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiWorksDiModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  public AiWorksDiModule_ProvideSharedPrefFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is looked up on every call; this factory caches neither it nor the resulting
    // preferences.
    return provideSharedPref(appProvider.get());
  }

  public static AiWorksDiModule_ProvideSharedPrefFactory create(Provider<Application> appProvider) {
    return new AiWorksDiModule_ProvideSharedPrefFactory(appProvider);
  }

  public static SharedPreferences provideSharedPref(Application app) {
    // The static form lets callers pass an Application directly; the module's result must be
    // non-null or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(AiWorksDiModule.INSTANCE.provideSharedPref(app));
  }
}

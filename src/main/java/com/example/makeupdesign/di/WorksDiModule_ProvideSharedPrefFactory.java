/*
 * Does the same wiring for WorksDiModule: the Application from the provider goes to
 * WorksDiModule.provideSharedPref, and the returned SharedPreferences is checked for null before
 * it is handed out.
 */
package com.example.makeupdesign.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorksDiModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  private WorksDiModule_ProvideSharedPrefFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // Reads the Application on each call, and this factory keeps no preferences instance of its
    // own.
    return provideSharedPref(appProvider.get());
  }

  public static WorksDiModule_ProvideSharedPrefFactory create(Provider<Application> appProvider) {
    return new WorksDiModule_ProvideSharedPrefFactory(appProvider);
  }

  public static SharedPreferences provideSharedPref(Application app) {
    return Preconditions.checkNotNullFromProvides(WorksDiModule.INSTANCE.provideSharedPref(app));
  }
}

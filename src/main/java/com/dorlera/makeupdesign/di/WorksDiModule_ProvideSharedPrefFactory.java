/*
 * Produces SharedPreferences by passing the Application from the provider to the WorksDiModule
 * singleton. It is separate from the AiWorksDiModule path.
 */
package com.dorlera.makeupdesign.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorksDiModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  public WorksDiModule_ProvideSharedPrefFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: each call resolves the Application again and asks the module for a
    // new result.
    return provideSharedPref(appProvider.get());
  }

  public static WorksDiModule_ProvideSharedPrefFactory create(Provider<Application> appProvider) {
    return new WorksDiModule_ProvideSharedPrefFactory(appProvider);
  }

  public static SharedPreferences provideSharedPref(Application app) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorksDiModule.INSTANCE.provideSharedPref(app));
  }
}

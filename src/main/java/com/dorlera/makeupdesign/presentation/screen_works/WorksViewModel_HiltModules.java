/*
 * Registers WorksViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule adds the instance to a map of ViewModel keyed by that name. KeyModule adds the same
 * name to a key set, so the two string literals must stay identical.
 */
package com.dorlera.makeupdesign.presentation.screen_works;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorksViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two nested modules only.
   */
  private WorksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dorlera.makeupdesign.presentation.screen_works.WorksViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorksViewModel input);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same literal as the StringKey above, and renaming or moving the class means
      // updating both.
      return "com.dorlera.makeupdesign.presentation.screen_works.WorksViewModel";
    }
  }
}

/*
 * Hands Dagger the WorksViewModel key string as a Factory. create always returns one shared
 * instance, which is kept in a nested holder class. get and provide both defer to
 * KeyModule.provide, and the null check there makes a null key fail immediately.
 */
package com.dorlera.makeupdesign.presentation.screen_works;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes the holder on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final WorksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies an AiWorksApi by asking the AiWorksDiModule singleton for one. The factory keeps no
 * state, so create() hands every caller the same shared factory object.
 */
package com.dorlera.makeupdesign.di;

import com.dorlera.makeupdesign.data.remote.api.AiWorksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiWorksDiModule_ProvideAiWorksApiFactory implements Factory<AiWorksApi> {
  @Override
  public AiWorksApi get() {
    return provideAiWorksApi();
  }

  public static AiWorksDiModule_ProvideAiWorksApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AiWorksApi provideAiWorksApi() {
    // Each call asks the module again and caches nothing here; checkNotNullFromProvides throws
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AiWorksDiModule.INSTANCE.provideAiWorksApi());
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first touches this nested class, and JVM
   * class initialization makes that a one-time step.
   */
  private static final class InstanceHolder {
    private static final AiWorksDiModule_ProvideAiWorksApiFactory INSTANCE = new AiWorksDiModule_ProvideAiWorksApiFactory();
  }
}

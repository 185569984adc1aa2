/*
 * Supplies the AiWorksApi by calling the AiWorksDiModule singleton. The factory holds no state, so
 * one shared factory instance serves every caller.
 */
package com.example.makeupdesign.di;

import com.example.makeupdesign.data.remote.api.AiWorksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiWorksDiModule_ProvideAiWorksApiFactory implements Factory<AiWorksApi> {
  @Override
  public AiWorksApi get() {
    return provideAiWorksApi();
  }

  /**
   * Returns the lazily created holder instance, so no new factory is made per call.
   */
  public static AiWorksDiModule_ProvideAiWorksApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AiWorksApi provideAiWorksApi() {
    return Preconditions.checkNotNullFromProvides(AiWorksDiModule.INSTANCE.provideAiWorksApi());
  }

  private static final class InstanceHolder {
    static final AiWorksDiModule_ProvideAiWorksApiFactory INSTANCE = new AiWorksDiModule_ProvideAiWorksApiFactory();
  }
}

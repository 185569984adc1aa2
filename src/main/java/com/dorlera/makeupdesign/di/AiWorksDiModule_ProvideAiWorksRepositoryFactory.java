/*
 * Builds an AiWorksRepository from an AiWorksApi. get() pulls the API from the injected provider,
 * then passes it to the AiWorksDiModule singleton, which creates the repository.
 */
package com.dorlera.makeupdesign.di;

import com.dorlera.makeupdesign.data.remote.api.AiWorksApi;
import com.dorlera.makeupdesign.data.remote.repository.AiWorksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiWorksDiModule_ProvideAiWorksRepositoryFactory implements Factory<AiWorksRepository> {
  private final Provider<AiWorksApi> apiProvider;

  public AiWorksDiModule_ProvideAiWorksRepositoryFactory(Provider<AiWorksApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AiWorksRepository get() {
    // The API is fetched at each get(), so whether callers share one API depends on the provider
    // passed in.
    return provideAiWorksRepository(apiProvider.get());
  }

  public static AiWorksDiModule_ProvideAiWorksRepositoryFactory create(
      Provider<AiWorksApi> apiProvider) {
    return new AiWorksDiModule_ProvideAiWorksRepositoryFactory(apiProvider);
  }

  public static AiWorksRepository provideAiWorksRepository(AiWorksApi api) {
    // A null return from the module fails here with NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AiWorksDiModule.INSTANCE.provideAiWorksRepository(api));
  }
}

/*
 * Builds an AiWorksRepository from an AiWorksApi. get() takes the api from the injected provider
 * and passes it to the module's provideAiWorksRepository, whose result must not be null.
 */
package com.example.makeupdesign.di;

import com.example.makeupdesign.data.remote.api.AiWorksApi;
import com.example.makeupdesign.data.remote.repository.AiWorksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AiWorksDiModule_ProvideAiWorksRepositoryFactory implements Factory<AiWorksRepository> {
  private final Provider<AiWorksApi> apiProvider;

  private AiWorksDiModule_ProvideAiWorksRepositoryFactory(Provider<AiWorksApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AiWorksRepository get() {
    // The provider is asked again on each call and nothing is kept here, so each get() reaches the
    // module method anew.
    return provideAiWorksRepository(apiProvider.get());
  }

  public static AiWorksDiModule_ProvideAiWorksRepositoryFactory create(
      Provider<AiWorksApi> apiProvider) {
    return new AiWorksDiModule_ProvideAiWorksRepositoryFactory(apiProvider);
  }

  public static AiWorksRepository provideAiWorksRepository(AiWorksApi api) {
    return Preconditions.checkNotNullFromProvides(AiWorksDiModule.INSTANCE.provideAiWorksRepository(api));
  }
}

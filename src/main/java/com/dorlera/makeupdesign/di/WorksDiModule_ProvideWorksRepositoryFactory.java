/*
 * Builds a WorksRepository by pulling a WorksApi from the injected provider and passing it to the
 * WorksDiModule singleton. This mirrors the AiWorks repository path but with the Works module and
 * types.
 */
package com.dorlera.makeupdesign.di;

import com.dorlera.makeupdesign.data.remote.api.WorksApi;
import com.dorlera.makeupdesign.data.remote.repository.WorksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorksDiModule_ProvideWorksRepositoryFactory implements Factory<WorksRepository> {
  private final Provider<WorksApi> apiProvider;

  public WorksDiModule_ProvideWorksRepositoryFactory(Provider<WorksApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WorksRepository get() {
    // The API provider is queried on every get(), so a repository built later may receive a
    // different API instance.
    return provideWorksRepository(apiProvider.get());
  }

  public static WorksDiModule_ProvideWorksRepositoryFactory create(
      Provider<WorksApi> apiProvider) {
    return new WorksDiModule_ProvideWorksRepositoryFactory(apiProvider);
  }

  public static WorksRepository provideWorksRepository(WorksApi api) {
    // The module must return a non-null repository; otherwise NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(WorksDiModule.INSTANCE.provideWorksRepository(api));
  }
}

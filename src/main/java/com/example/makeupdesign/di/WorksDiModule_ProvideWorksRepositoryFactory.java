/*
 * Turns a WorksApi into a WorksRepository. get() obtains the api from apiProvider and passes it to
 * WorksDiModule.provideWorksRepository, and a null result is rejected.
 */
package com.example.makeupdesign.di;

import com.example.makeupdesign.data.remote.api.WorksApi;
import com.example.makeupdesign.data.remote.repository.WorksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorksDiModule_ProvideWorksRepositoryFactory implements Factory<WorksRepository> {
  private final Provider<WorksApi> apiProvider;

  private WorksDiModule_ProvideWorksRepositoryFactory(Provider<WorksApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WorksRepository get() {
    return provideWorksRepository(apiProvider.get());
  }

  public static WorksDiModule_ProvideWorksRepositoryFactory create(
      Provider<WorksApi> apiProvider) {
    return new WorksDiModule_ProvideWorksRepositoryFactory(apiProvider);
  }

  /**
   * Can be called directly with an api already at hand. A null return from the module raises
   * NullPointerException here rather than later at a use site.
   */
  public static WorksRepository provideWorksRepository(WorksApi api) {
    return Preconditions.checkNotNullFromProvides(WorksDiModule.INSTANCE.provideWorksRepository(api));
  }
}

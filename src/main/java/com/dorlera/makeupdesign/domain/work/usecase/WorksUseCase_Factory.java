/*
 * Creates WorksUseCase objects by passing an IWorksRepository from the provider to the
 * WorksUseCase constructor.
 */
package com.dorlera.makeupdesign.domain.work.usecase;

import com.dorlera.makeupdesign.data.competition_work.IWorksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksUseCase_Factory implements Factory<WorksUseCase> {
  private final Provider<IWorksRepository> worksRepositoryProvider;

  public WorksUseCase_Factory(Provider<IWorksRepository> worksRepositoryProvider) {
    this.worksRepositoryProvider = worksRepositoryProvider;
  }

  @Override
  public WorksUseCase get() {
    // Every call yields a new WorksUseCase; the repository's identity depends entirely on the
    // provider.
    return newInstance(worksRepositoryProvider.get());
  }

  public static WorksUseCase_Factory create(Provider<IWorksRepository> worksRepositoryProvider) {
    return new WorksUseCase_Factory(worksRepositoryProvider);
  }

  /**
   * Builds the use case straight from a given repository, with no null check.
   */
  public static WorksUseCase newInstance(IWorksRepository worksRepository) {
    return new WorksUseCase(worksRepository);
  }
}

/*
 * Constructs a WorksUseCase from an IWorksRepository taken from the provider on every get(). Each
 * call builds a fresh WorksUseCase, and no instance is cached.
 */
package com.example.makeupdesign.domain.work.usecase;

import com.example.makeupdesign.data.competition_work.IWorksRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorksUseCase_Factory implements Factory<WorksUseCase> {
  private final Provider<IWorksRepository> worksRepositoryProvider;

  private WorksUseCase_Factory(Provider<IWorksRepository> worksRepositoryProvider) {
    this.worksRepositoryProvider = worksRepositoryProvider;
  }

  @Override
  public WorksUseCase get() {
    return newInstance(worksRepositoryProvider.get());
  }

  /**
   * The provider must be supplied here, because the private constructor leaves create() as the
   * only way to obtain this factory.
   */
  public static WorksUseCase_Factory create(Provider<IWorksRepository> worksRepositoryProvider) {
    return new WorksUseCase_Factory(worksRepositoryProvider);
  }

  public static WorksUseCase newInstance(IWorksRepository worksRepository) {
    return new WorksUseCase(worksRepository);
  }
}

/*
 * Creates AiWorksUseCase objects by calling its constructor with an IAiWorksRepository taken from
 * the provider. The dependency is the interface type, not a concrete repository class.
 */
package com.dorlera.makeupdesign.domain.ai_work.usecase;

import com.dorlera.makeupdesign.data.ai_work.IAiWorksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiWorksUseCase_Factory implements Factory<AiWorksUseCase> {
  private final Provider<IAiWorksRepository> aiWorksRepositoryProvider;

  public AiWorksUseCase_Factory(Provider<IAiWorksRepository> aiWorksRepositoryProvider) {
    this.aiWorksRepositoryProvider = aiWorksRepositoryProvider;
  }

  @Override
  public AiWorksUseCase get() {
    // Each get() builds a new use case and asks the provider for the repository again.
    return newInstance(aiWorksRepositoryProvider.get());
  }

  public static AiWorksUseCase_Factory create(
      Provider<IAiWorksRepository> aiWorksRepositoryProvider) {
    return new AiWorksUseCase_Factory(aiWorksRepositoryProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold a repository; no null
   * check is done on it.
   */
  public static AiWorksUseCase newInstance(IAiWorksRepository aiWorksRepository) {
    return new AiWorksUseCase(aiWorksRepository);
  }
}

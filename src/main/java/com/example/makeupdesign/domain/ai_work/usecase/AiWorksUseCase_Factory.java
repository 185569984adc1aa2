/*
 * Constructs an AiWorksUseCase around an IAiWorksRepository. get() fetches the repository from the
 * provider and passes it to the use case constructor, so each call yields a new use case.
 */
package com.example.makeupdesign.domain.ai_work.usecase;

import com.example.makeupdesign.data.ai_work.IAiWorksRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AiWorksUseCase_Factory implements Factory<AiWorksUseCase> {
  private final Provider<IAiWorksRepository> aiWorksRepositoryProvider;

  private AiWorksUseCase_Factory(Provider<IAiWorksRepository> aiWorksRepositoryProvider) {
    this.aiWorksRepositoryProvider = aiWorksRepositoryProvider;
  }

  @Override
  public AiWorksUseCase get() {
    return newInstance(aiWorksRepositoryProvider.get());
  }

  public static AiWorksUseCase_Factory create(
      Provider<IAiWorksRepository> aiWorksRepositoryProvider) {
    return new AiWorksUseCase_Factory(aiWorksRepositoryProvider);
  }

  /**
   * No null check is made here, so whatever the provider returns goes straight to the constructor.
   */
  public static AiWorksUseCase newInstance(IAiWorksRepository aiWorksRepository) {
    return new AiWorksUseCase(aiWorksRepository);
  }
}

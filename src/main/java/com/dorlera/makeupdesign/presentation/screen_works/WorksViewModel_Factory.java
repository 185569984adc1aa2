/*
 * Builds WorksViewModel objects for Dagger from two providers, one for WorksUseCase and one for
 * SharedPreferences. create wraps the providers without resolving them. Each get pulls a value
 * from both providers and passes them to newInstance, which calls the constructor with the use
 * case first and the preferences second.
 */
package com.dorlera.makeupdesign.presentation.screen_works;

import android.content.SharedPreferences;

import com.dorlera.makeupdesign.domain.work.usecase.WorksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksViewModel_Factory implements Factory<WorksViewModel> {
  private final Provider<WorksUseCase> useCaseProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public WorksViewModel_Factory(Provider<WorksUseCase> useCaseProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WorksViewModel get() {
    // Both dependencies are fetched on every get, so repeated calls build separate view models
    // whose arguments depend on each provider's scope.
    return newInstance(useCaseProvider.get(), prefsProvider.get());
  }

  public static WorksViewModel_Factory create(Provider<WorksUseCase> useCaseProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new WorksViewModel_Factory(useCaseProvider, prefsProvider);
  }

  /**
   * Can be called directly to build the view model with hand-made arguments, skipping the
   * providers.
   */
  public static WorksViewModel newInstance(WorksUseCase useCase, SharedPreferences prefs) {
    return new WorksViewModel(useCase, prefs);
  }
}

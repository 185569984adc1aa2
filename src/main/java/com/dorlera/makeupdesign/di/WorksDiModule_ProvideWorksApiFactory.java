/*
 * Supplies a WorksApi from the WorksDiModule singleton. It holds no fields, so one lazily built
 * shared factory serves every create() call.
 */
package com.dorlera.makeupdesign.di;

import com.dorlera.makeupdesign.data.remote.api.WorksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorksDiModule_ProvideWorksApiFactory implements Factory<WorksApi> {
  @Override
  public WorksApi get() {
    return provideWorksApi();
  }

  public static WorksDiModule_ProvideWorksApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorksApi provideWorksApi() {
    // The module is asked again on each call; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorksDiModule.INSTANCE.provideWorksApi());
  }

  /**
   * The nested holder class delays building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final WorksDiModule_ProvideWorksApiFactory INSTANCE = new WorksDiModule_ProvideWorksApiFactory();
  }
}

/*
 * Yields the WorksApi from the WorksDiModule singleton. It has no dependencies or fields, so one
 * factory instance, held in a nested class, serves all callers.
 */
package com.example.makeupdesign.di;

import com.example.makeupdesign.data.remote.api.WorksApi;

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
    return Preconditions.checkNotNullFromProvides(WorksDiModule.INSTANCE.provideWorksApi());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization runs this once, on the first create() call.
     */
    static final WorksDiModule_ProvideWorksApiFactory INSTANCE = new WorksDiModule_ProvideWorksApiFactory();
  }
}

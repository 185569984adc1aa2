/*
 * Sits between App and BridgeStoreApplication: holds the app's singleton component and injects
 * App's members during onCreate, before the store base class starts. Fields injected here are set
 * only once App.onCreate has called super.onCreate, not in the lines that come before that call.
 */
package com.dorlera.makeupdesign;

import androidx.annotation.CallSuper;

import com.ixtenia.bridgestore.BridgeStoreApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of {@link App} (what hilt-android's processor generates for @HiltAndroidApp): owns the
 * singleton component built by dagger-compiler and injects App before its onCreate runs.
 */
public abstract class Hilt_App extends BridgeStoreApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards against injecting a second time if hiltInternalInject is called again.
   */
  private boolean injected = false;

  /**
   * The lambda builds the component the first time generatedComponent is asked for, with this
   * Application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}

/*
 * Declares injectApp, which SingletonC implements to inject the App instance.
 */
package com.dorlera.makeupdesign;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

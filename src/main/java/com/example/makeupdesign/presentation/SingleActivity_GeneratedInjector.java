/*
 * Declares the hook that injects dependencies into a SingleActivity instance.
 */
package com.example.makeupdesign.presentation;

public interface SingleActivity_GeneratedInjector {
  void injectSingleActivity(SingleActivity singleActivity);
}

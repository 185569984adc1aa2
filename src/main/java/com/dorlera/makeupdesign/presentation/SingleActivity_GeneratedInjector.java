/*
 * Declares one hook for injecting dependencies into a SingleActivity.
 */
package com.dorlera.makeupdesign.presentation;

public interface SingleActivity_GeneratedInjector {
  void injectSingleActivity(SingleActivity singleActivity);
}

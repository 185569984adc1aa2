/*
 * Declares the single method a Dagger component uses to fill a CreateFragment's dependencies.
 */
package com.dorlera.makeupdesign.presentation.screen_create;

public interface CreateFragment_GeneratedInjector {
  void injectCreateFragment(CreateFragment createFragment);
}

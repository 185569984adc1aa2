/*
 * Declares the single method a Dagger component uses to fill a ChooseFragment's dependencies.
 */
package com.dorlera.makeupdesign.presentation.screen_choose;

public interface ChooseFragment_GeneratedInjector {
  void injectChooseFragment(ChooseFragment chooseFragment);
}

/*
 * Declares the method that injects dependencies into a ChooseFragment instance.
 */
package com.example.makeupdesign.presentation.screen_choose;

public interface ChooseFragment_GeneratedInjector {
  void injectChooseFragment(ChooseFragment chooseFragment);
}

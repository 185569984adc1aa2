/*
 * Declares one hook for injecting dependencies into a BestMakeupFragment.
 */
package com.dorlera.makeupdesign.presentation.screen_best_makeup;

public interface BestMakeupFragment_GeneratedInjector {
  void injectBestMakeupFragment(BestMakeupFragment bestMakeupFragment);
}

/*
 * Declares the method that injects dependencies into a BestMakeupFragment instance.
 */
package com.example.makeupdesign.presentation.screen_best_makeup;

public interface BestMakeupFragment_GeneratedInjector {
  void injectBestMakeupFragment(BestMakeupFragment bestMakeupFragment);
}

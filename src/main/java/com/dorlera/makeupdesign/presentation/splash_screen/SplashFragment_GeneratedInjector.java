/*
 * Declares one method that hands a SplashFragment to dependency injection.
 */
package com.dorlera.makeupdesign.presentation.splash_screen;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}

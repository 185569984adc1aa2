/*
 * Connects SplashFragment to Hilt. Both constructors only forward to HiltFragmentBase, and
 * injectMembers runs once, on the first attach, through SplashFragment's injector on the fragment
 * component.
 */
package com.dorlera.makeupdesign.presentation.splash_screen;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link SplashFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_SplashFragment extends HiltFragmentBase {
  public Hilt_SplashFragment() {
    super();
  }

  public Hilt_SplashFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((SplashFragment_GeneratedInjector) this.generatedComponent()).injectSplashFragment(UnsafeCasts.<SplashFragment>unsafeCast(this));
  }
}

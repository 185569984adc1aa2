/*
 * Injects BestMakeupFragment by casting the fragment's component to
 * BestMakeupFragment_GeneratedInjector, in the injectMembers hook of HiltFragmentBase.
 */
package com.dorlera.makeupdesign.presentation.screen_best_makeup;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link BestMakeupFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_BestMakeupFragment extends HiltFragmentBase {
  public Hilt_BestMakeupFragment() {
    super();
  }

  public Hilt_BestMakeupFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((BestMakeupFragment_GeneratedInjector) this.generatedComponent()).injectBestMakeupFragment(UnsafeCasts.<BestMakeupFragment>unsafeCast(this));
  }
}

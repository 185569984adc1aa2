/*
 * Injects ChooseFragment by casting the fragment's component to ChooseFragment_GeneratedInjector,
 * in the injectMembers hook that HiltFragmentBase defines.
 */
package com.dorlera.makeupdesign.presentation.screen_choose;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link ChooseFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_ChooseFragment extends HiltFragmentBase {
  public Hilt_ChooseFragment() {
    super();
  }

  public Hilt_ChooseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((ChooseFragment_GeneratedInjector) this.generatedComponent()).injectChooseFragment(UnsafeCasts.<ChooseFragment>unsafeCast(this));
  }
}

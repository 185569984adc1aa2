/*
 * Connects WorksFragment to Hilt. On the first attach, HiltFragmentBase calls injectMembers, which
 * hands the fragment to WorksFragment's injector on the fragment component.
 */
package com.dorlera.makeupdesign.presentation.screen_works;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link WorksFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_WorksFragment extends HiltFragmentBase {
  public Hilt_WorksFragment() {
    super();
  }

  public Hilt_WorksFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((WorksFragment_GeneratedInjector) this.generatedComponent()).injectWorksFragment(UnsafeCasts.<WorksFragment>unsafeCast(this));
  }
}

/*
 * Connects CreateFragment to Hilt. HiltFragmentBase attaches the fragment component and calls
 * injectMembers once, and this class casts that component to CreateFragment's injector and passes
 * the fragment in.
 */
package com.dorlera.makeupdesign.presentation.screen_create;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link CreateFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_CreateFragment extends HiltFragmentBase {
  public Hilt_CreateFragment() {
    super();
  }

  public Hilt_CreateFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((CreateFragment_GeneratedInjector) this.generatedComponent()).injectCreateFragment(UnsafeCasts.<CreateFragment>unsafeCast(this));
  }
}

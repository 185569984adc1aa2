/*
 * Connects FragmentAccessoriesList to Hilt. The layout-id constructor only forwards to Fragment's
 * content-layout support. injectMembers, run once per fragment by HiltFragmentBase, injects the
 * fragment through its injector on the fragment component.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link FragmentAccessoriesList}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_FragmentAccessoriesList extends HiltFragmentBase {
  public Hilt_FragmentAccessoriesList() {
    super();
  }

  public Hilt_FragmentAccessoriesList(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((FragmentAccessoriesList_GeneratedInjector) this.generatedComponent()).injectFragmentAccessoriesList(UnsafeCasts.<FragmentAccessoriesList>unsafeCast(this));
  }
}

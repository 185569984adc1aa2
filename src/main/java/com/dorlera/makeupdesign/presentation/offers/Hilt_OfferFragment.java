/*
 * Injects OfferFragment by casting the fragment's component to OfferFragment_GeneratedInjector, in
 * the injectMembers hook that HiltFragmentBase defines.
 */
package com.dorlera.makeupdesign.presentation.offers;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link OfferFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_OfferFragment extends HiltFragmentBase {
  public Hilt_OfferFragment() {
    super();
  }

  public Hilt_OfferFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((OfferFragment_GeneratedInjector) this.generatedComponent()).injectOfferFragment(UnsafeCasts.<OfferFragment>unsafeCast(this));
  }
}

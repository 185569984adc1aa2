/*
 * Declares one hook for injecting dependencies into an OfferFragment.
 */
package com.dorlera.makeupdesign.presentation.offers;

public interface OfferFragment_GeneratedInjector {
  void injectOfferFragment(OfferFragment offerFragment);
}

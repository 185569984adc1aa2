/*
 * Fills an existing OfferFragment's billingContract field from a BillingContract provider. This is
 * field injection, so it must run after the fragment is constructed and before code that reads
 * billingContract.
 */
package com.dorlera.makeupdesign.presentation.offers;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferFragment_MembersInjector implements MembersInjector<OfferFragment> {
  private final Provider<BillingContract> billingContractProvider;

  public OfferFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<OfferFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new OfferFragment_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(OfferFragment instance) {
    // The provider is queried once per injection, so each fragment instance may get its own
    // contract unless the provider shares one.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(OfferFragment instance,
      BillingContract billingContract) {
    // Direct assignment requires billingContract to be visible in this package, not private.
    instance.billingContract = billingContract;
  }
}

/*
 * Sets the billingContract field on an already constructed BestMakeupFragment, reading the value
 * from a BillingContract provider. It works the same way as the OfferFragment injector, so both
 * fragments get their contract from the same kind of provider.
 */
package com.dorlera.makeupdesign.presentation.screen_best_makeup;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestMakeupFragment_MembersInjector implements MembersInjector<BestMakeupFragment> {
  private final Provider<BillingContract> billingContractProvider;

  public BestMakeupFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<BestMakeupFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new BestMakeupFragment_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(BestMakeupFragment instance) {
    // One provider lookup per injectMembers call; injecting the same fragment twice overwrites the
    // field.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(BestMakeupFragment instance,
      BillingContract billingContract) {
    // Plain field write; billingContract must not be private for this to compile.
    instance.billingContract = billingContract;
  }
}

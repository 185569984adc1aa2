/*
 * Fills the billingContract field of a BestMakeupFragment. injectMembers fetches a BillingContract
 * from the provider and writes it straight into the field, so the field must stay non-private and
 * reachable from this package.
 */
package com.example.makeupdesign.presentation.screen_best_makeup;

import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BestMakeupFragment_MembersInjector implements MembersInjector<BestMakeupFragment> {
  private final Provider<BillingContract> billingContractProvider;

  private BestMakeupFragment_MembersInjector(
      Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  @Override
  public void injectMembers(BestMakeupFragment instance) {
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static MembersInjector<BestMakeupFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new BestMakeupFragment_MembersInjector(billingContractProvider);
  }

  public static void injectBillingContract(BestMakeupFragment instance,
      BillingContract billingContract) {
    // Plain field assignment: any earlier value is overwritten, and a null contract would be
    // stored as is.
    instance.billingContract = billingContract;
  }
}

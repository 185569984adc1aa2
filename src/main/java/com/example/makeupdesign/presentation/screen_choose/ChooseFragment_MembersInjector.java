/*
 * Sets ChooseFragment.billingContract from a provider. injectMembers gets a BillingContract and
 * assigns it directly, which requires the field to be visible within this package.
 */
package com.example.makeupdesign.presentation.screen_choose;

import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseFragment_MembersInjector implements MembersInjector<ChooseFragment> {
  private final Provider<BillingContract> billingContractProvider;

  private ChooseFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  @Override
  public void injectMembers(ChooseFragment instance) {
    // Calls the provider on each injection, so injecting twice may give the fragment a different
    // contract object, depending on the provider.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static MembersInjector<ChooseFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new ChooseFragment_MembersInjector(billingContractProvider);
  }

  public static void injectBillingContract(ChooseFragment instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

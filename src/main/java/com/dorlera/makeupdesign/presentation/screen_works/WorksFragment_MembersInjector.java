/*
 * Fills a WorksFragment's billingContract field from a Provider of BillingContract. create stores
 * the provider, and injectMembers then takes one value from it and passes it to the static setter.
 * The setter writes the field directly, so the field must stay visible to this package.
 */
package com.dorlera.makeupdesign.presentation.screen_works;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksFragment_MembersInjector implements MembersInjector<WorksFragment> {
  private final Provider<BillingContract> billingContractProvider;

  public WorksFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<WorksFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new WorksFragment_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(WorksFragment instance) {
    // Each call asks the provider again, and the provider's scope decides whether fragments share
    // an instance.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(WorksFragment instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

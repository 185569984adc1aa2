/*
 * Supplies FragmentAccessoriesList with a BillingContract through Dagger's MembersInjector. The
 * injector stores a Provider and resolves it on each injectMembers call, then assigns the result
 * through the static injectBillingContract. Since the setter writes the field directly, renaming
 * or hiding billingContract in the fragment breaks this class. The static setter can also be
 * called on its own with any BillingContract.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAccessoriesList_MembersInjector implements MembersInjector<FragmentAccessoriesList> {
  private final Provider<BillingContract> billingContractProvider;

  public FragmentAccessoriesList_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<FragmentAccessoriesList> create(
      Provider<BillingContract> billingContractProvider) {
    return new FragmentAccessoriesList_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(FragmentAccessoriesList instance) {
    // One provider lookup is made per call, and the provider's scope decides whether the instance
    // is shared or fresh.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(FragmentAccessoriesList instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

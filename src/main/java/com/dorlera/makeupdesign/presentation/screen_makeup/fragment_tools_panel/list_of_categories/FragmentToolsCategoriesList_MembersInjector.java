/*
 * Puts a BillingContract into a FragmentToolsCategoriesList for Dagger's MembersInjector contract.
 * create only stores the Provider, and nothing is resolved until injectMembers runs. At that point
 * one value is fetched and given to injectBillingContract, which assigns the fragment's
 * billingContract field directly, so that field must stay non-private and keep its name and type.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentToolsCategoriesList_MembersInjector implements MembersInjector<FragmentToolsCategoriesList> {
  private final Provider<BillingContract> billingContractProvider;

  public FragmentToolsCategoriesList_MembersInjector(
      Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<FragmentToolsCategoriesList> create(
      Provider<BillingContract> billingContractProvider) {
    return new FragmentToolsCategoriesList_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(FragmentToolsCategoriesList instance) {
    // Any exception thrown by the provider passes straight up from here, and the field is then
    // left unset.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(FragmentToolsCategoriesList instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

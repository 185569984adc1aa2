/*
 * Gives a CreateFragment its BillingContract through Dagger's MembersInjector contract. create
 * wraps the provider without resolving it. Later, injectMembers takes one value from the provider
 * and passes it to injectBillingContract, which writes the field directly, so the field has to be
 * reachable from this package.
 */
package com.dorlera.makeupdesign.presentation.screen_create;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFragment_MembersInjector implements MembersInjector<CreateFragment> {
  private final Provider<BillingContract> billingContractProvider;

  public CreateFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<CreateFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new CreateFragment_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(CreateFragment instance) {
    // Injection has to happen before the fragment reads billingContract, or the field is still
    // unset when it is used.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(CreateFragment instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

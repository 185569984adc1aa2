/*
 * Fills a SplashFragment's billingContract field through Dagger's MembersInjector contract.
 * injectMembers pulls a BillingContract from the stored Provider and passes it to the static
 * injectBillingContract, which callers can also use directly with an instance they already hold.
 */
package com.dorlera.makeupdesign.presentation.splash_screen;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<BillingContract> billingContractProvider;

  public SplashFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new SplashFragment_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Provider.get runs on every injection, so the provider's scoping decides whether instances
    // are shared.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(SplashFragment instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

/*
 * Sets CompetitionFragment's billingContract field for Dagger's MembersInjector contract. The
 * injector keeps only a Provider, so the BillingContract is resolved at injection time, not when
 * create is called. injectMembers hands the provided value to the static injectBillingContract,
 * which any caller can also use to set the field by hand, for example with a test double.
 */
package com.dorlera.makeupdesign.presentation.screen_competition;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitionFragment_MembersInjector implements MembersInjector<CompetitionFragment> {
  private final Provider<BillingContract> billingContractProvider;

  public CompetitionFragment_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<CompetitionFragment> create(
      Provider<BillingContract> billingContractProvider) {
    return new CompetitionFragment_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(CompetitionFragment instance) {
    // The provider is asked again on each call, so injecting the same fragment twice may replace
    // its BillingContract with another instance.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(CompetitionFragment instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

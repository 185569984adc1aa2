/*
 * Assigns a BillingContract to a FragmentToolParametersPanel under Dagger's MembersInjector
 * contract. The Provider kept by the constructor is queried lazily inside injectMembers, once per
 * fragment injected. The result goes through the static injectBillingContract, which sets the
 * field without checks, so passing null to it directly leaves the panel with a null contract.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel;

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentToolParametersPanel_MembersInjector implements MembersInjector<FragmentToolParametersPanel> {
  private final Provider<BillingContract> billingContractProvider;

  public FragmentToolParametersPanel_MembersInjector(
      Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<FragmentToolParametersPanel> create(
      Provider<BillingContract> billingContractProvider) {
    return new FragmentToolParametersPanel_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(FragmentToolParametersPanel instance) {
    // The value is resolved at injection time, so it reflects the provider's state at that moment
    // rather than when the injector was built.
    injectBillingContract(instance, billingContractProvider.get());
  }

  public static void injectBillingContract(FragmentToolParametersPanel instance,
      BillingContract billingContract) {
    instance.billingContract = billingContract;
  }
}

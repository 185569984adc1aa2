/*
 * Declares the single method a Dagger component uses to fill the dependencies of a
 * FragmentAccessoriesList.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel;

public interface FragmentAccessoriesList_GeneratedInjector {
  void injectFragmentAccessoriesList(FragmentAccessoriesList fragmentAccessoriesList);
}

/*
 * Declares the single method a Dagger component uses to fill the dependencies of a
 * FragmentToolsCategoriesList.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories;

public interface FragmentToolsCategoriesList_GeneratedInjector {
  void injectFragmentToolsCategoriesList(FragmentToolsCategoriesList fragmentToolsCategoriesList);
}

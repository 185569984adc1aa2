/*
 * Connects FragmentToolsCategoriesList to Hilt through HiltFragmentBase, which builds the fragment
 * component and decides when injection happens.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link FragmentToolsCategoriesList}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_FragmentToolsCategoriesList extends HiltFragmentBase {
  public Hilt_FragmentToolsCategoriesList() {
    super();
  }

  public Hilt_FragmentToolsCategoriesList(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Reached on the first attach only, so injected fields are set before onCreate and view creation
   * run.
   */
  @Override
  protected void injectMembers() {
    ((FragmentToolsCategoriesList_GeneratedInjector) this.generatedComponent()).injectFragmentToolsCategoriesList(UnsafeCasts.<FragmentToolsCategoriesList>unsafeCast(this));
  }
}

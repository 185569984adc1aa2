/*
 * Connects FragmentToolParametersPanel to Hilt. HiltFragmentBase owns the component manager and
 * the once-only injection.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link FragmentToolParametersPanel}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_FragmentToolParametersPanel extends HiltFragmentBase {
  public Hilt_FragmentToolParametersPanel() {
    super();
  }

  public Hilt_FragmentToolParametersPanel(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The fragment component is cast to this fragment's injector interface, and the fragment to its
   * concrete class, before the injector fills its fields.
   */
  @Override
  protected void injectMembers() {
    ((FragmentToolParametersPanel_GeneratedInjector) this.generatedComponent()).injectFragmentToolParametersPanel(UnsafeCasts.<FragmentToolParametersPanel>unsafeCast(this));
  }
}

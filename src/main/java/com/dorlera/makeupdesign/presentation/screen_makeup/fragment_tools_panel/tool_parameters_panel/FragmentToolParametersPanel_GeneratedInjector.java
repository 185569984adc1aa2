/*
 * Declares the single method a Dagger component uses to fill the dependencies of a
 * FragmentToolParametersPanel.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel;

public interface FragmentToolParametersPanel_GeneratedInjector {
  void injectFragmentToolParametersPanel(FragmentToolParametersPanel fragmentToolParametersPanel);
}

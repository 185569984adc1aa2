/*
 * Declares the single method a Dagger component uses to fill a WorksFragment's dependencies.
 */
package com.dorlera.makeupdesign.presentation.screen_works;

public interface WorksFragment_GeneratedInjector {
  void injectWorksFragment(WorksFragment worksFragment);
}

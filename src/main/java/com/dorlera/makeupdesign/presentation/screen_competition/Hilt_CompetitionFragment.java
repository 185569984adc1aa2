/*
 * Injects CompetitionFragment by casting the fragment's component to
 * CompetitionFragment_GeneratedInjector, in the injectMembers hook that HiltFragmentBase defines.
 */
package com.dorlera.makeupdesign.presentation.screen_competition;

import com.dorlera.makeupdesign.utils.HiltFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {@link CompetitionFragment}: the fragment component and its injection (see HiltFragmentBase). */
public abstract class Hilt_CompetitionFragment extends HiltFragmentBase {
  public Hilt_CompetitionFragment() {
    super();
  }

  public Hilt_CompetitionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void injectMembers() {
    ((CompetitionFragment_GeneratedInjector) this.generatedComponent()).injectCompetitionFragment(UnsafeCasts.<CompetitionFragment>unsafeCast(this));
  }
}

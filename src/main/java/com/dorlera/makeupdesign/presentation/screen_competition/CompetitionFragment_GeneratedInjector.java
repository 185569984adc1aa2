/*
 * Declares the single method a Dagger component uses to fill a CompetitionFragment's dependencies.
 */
package com.dorlera.makeupdesign.presentation.screen_competition;

public interface CompetitionFragment_GeneratedInjector {
  void injectCompetitionFragment(CompetitionFragment competitionFragment);
}

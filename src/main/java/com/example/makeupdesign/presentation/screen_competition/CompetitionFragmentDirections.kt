/*
 * Builds the navigation request that carries a nullable template and an isAfterCreate flag from
 * the competition screen to the makeup screen. Callers get a NavDirections only through the
 * companion factory. The private data class holds both values and writes them into a new Bundle
 * under the keys "chosenTemplate" and "isAfterCreate" each time arguments is read.
 */
package com.example.makeupdesign.presentation.screen_competition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class CompetitionFragmentDirections private constructor() {
  private data class ActionCompetitionFragmentToMakeupFragment(
    public val chosenTemplate: DomainTemplate?,
    public val isAfterCreate: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_competitionFragment_to_makeupFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a DomainTemplate that implements both is
        // stored with putParcelable. A null template is stored as null under the same key.
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putParcelable("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isAfterCreate", this.isAfterCreate)
        return result
      }
  }

  public companion object {
    public fun actionCompetitionFragmentToMakeupFragment(chosenTemplate: DomainTemplate?,
        isAfterCreate: Boolean): NavDirections = ActionCompetitionFragmentToMakeupFragment(chosenTemplate,
        isAfterCreate)
  }
}

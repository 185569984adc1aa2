/*
 * Builds the navigation action from the competition screen to the makeup screen, carrying an
 * optional template and an after-create flag. The companion factory returns a private data class,
 * whose Bundle is built anew each time arguments is read.
 */
package com.dorlera.makeupdesign.presentation.screen_competition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class CompetitionFragmentDirections private constructor() {
  private data class ActionCompetitionFragmentToMakeupFragment(
    val chosenTemplate: DomainTemplate?,
    val isAfterCreate: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_competitionFragment_to_makeupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses how to store the template by checking DomainTemplate's class at runtime,
        // preferring Parcelable over Serializable; if it is neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          // A null template is stored as a null value under the same key.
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

  companion object {
    fun actionCompetitionFragmentToMakeupFragment(chosenTemplate: DomainTemplate?,
        isAfterCreate: Boolean): NavDirections =
        ActionCompetitionFragmentToMakeupFragment(chosenTemplate, isAfterCreate)
  }
}

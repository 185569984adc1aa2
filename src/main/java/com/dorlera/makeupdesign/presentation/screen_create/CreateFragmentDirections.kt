/*
 * Builds the navigation action from the create screen to the makeup screen. It packs an optional
 * template and an isAfterCreate flag into a Bundle for the destination. Callers get the action
 * only through the companion factory, and the private data class holds the two values.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class CreateFragmentDirections private constructor() {
  private data class ActionCreateFragmentToMakeupFragment(
    public val chosenTemplate: DomainTemplate?,
    public val isAfterCreate: Boolean
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph, or navigating with it fails.
     */
    public override val actionId: Int = R.id.action_createFragment_to_makeupFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          // A null chosenTemplate is still written as a null entry under the key, so the
          // destination always finds the key present.
          result.putParcelable("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, so the destination never falls back to a default for it.
        result.putBoolean("isAfterCreate", this.isAfterCreate)
        return result
      }
  }

  public companion object {
    public fun actionCreateFragmentToMakeupFragment(chosenTemplate: DomainTemplate?,
        isAfterCreate: Boolean): NavDirections = ActionCreateFragmentToMakeupFragment(chosenTemplate,
        isAfterCreate)
  }
}

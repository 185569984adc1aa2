/*
 * Builds the navigation request from the create screen to the makeup screen, carrying a nullable
 * template and an isAfterCreate flag. The companion factory is the only way to get one. The
 * private data class stores both values and writes them into a fresh Bundle under "chosenTemplate"
 * and "isAfterCreate" on every read of arguments, trying Parcelable before Serializable.
 */
package com.example.makeupdesign.presentation.screen_create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class CreateFragmentDirections private constructor() {
  private data class ActionCreateFragmentToMakeupFragment(
    public val chosenTemplate: DomainTemplate?,
    public val isAfterCreate: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createFragment_to_makeupFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putParcelable("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written after the template, so it is never reached when DomainTemplate has neither
        // interface and the getter throws.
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

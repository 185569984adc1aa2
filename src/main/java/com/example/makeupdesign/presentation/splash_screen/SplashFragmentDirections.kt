/*
 * Builds the navigation action from the splash screen to the makeup screen, carrying an optional
 * chosen template and an after-create flag. The companion factory is the only way to obtain one,
 * and a new Bundle is assembled each time arguments is read, so a packing failure appears at that
 * read rather than at construction.
 */
package com.example.makeupdesign.presentation.splash_screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMakeupFragment(chosenTemplate: DomainTemplate?, isAfterCreate: Boolean):
        NavDirections = ActionSplashFragmentToMakeupFragment(chosenTemplate, isAfterCreate)
  }

  private data class ActionSplashFragmentToMakeupFragment(
    val chosenTemplate: DomainTemplate?,
    val isAfterCreate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashFragment_to_makeupFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on the class at runtime and Parcelable is tried before Serializable.
        // A null template is stored as a null value under the key, and a type implementing neither
        // makes reading arguments throw.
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
}

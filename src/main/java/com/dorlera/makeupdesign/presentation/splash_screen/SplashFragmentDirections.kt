/*
 * Builds the navigation action from the splash screen to the makeup screen. The private
 * constructor leaves the companion factory as the only entry point. The factory returns a
 * NavDirections whose arguments Bundle is rebuilt from the stored template and flag on every read.
 */
package com.dorlera.makeupdesign.presentation.splash_screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToMakeupFragment(
    public val chosenTemplate: DomainTemplate?,
    public val isAfterCreate: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_makeupFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime on DomainTemplate's class, so a null chosenTemplate is still
        // stored under its key. If the type is neither Parcelable nor Serializable, every read of
        // arguments throws.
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
    public fun actionSplashFragmentToMakeupFragment(chosenTemplate: DomainTemplate?,
        isAfterCreate: Boolean): NavDirections = ActionSplashFragmentToMakeupFragment(chosenTemplate,
        isAfterCreate)
  }
}

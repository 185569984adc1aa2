/*
 * Builds the navigation directions that leave the choose screen for the create, makeup and options
 * destinations. Each direction pairs an action id with an argument Bundle. Callers get instances
 * only through the companion functions, which return them typed as NavDirections. The argument
 * Bundle is built anew each time the arguments property is read.
 */
package com.example.makeupdesign.presentation.screen_choose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.example.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class ChooseFragmentDirections private constructor() {
  private data class ActionChooseFragmentToCreateFragment(
    val baseTemplate: DomainTemplate
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseFragment_to_createFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the DomainTemplate class, not on the instance, so if the type
        // implements both interfaces the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putParcelable("baseTemplate", this.baseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("baseTemplate", this.baseTemplate as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionChooseFragmentToMakeupFragment(
    val chosenTemplate: DomainTemplate?,
    val isAfterCreate: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseFragment_to_makeupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          // The nullable cast lets a null chosenTemplate be stored under "chosenTemplate" without
          // throwing.
          result.putParcelable("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isAfterCreate is added after whichever template branch ran, so the Bundle always holds
        // both keys.
        result.putBoolean("isAfterCreate", this.isAfterCreate)
        return result
      }
  }

  companion object {
    public fun actionChooseFragmentToMakeupFragment(chosenTemplate: DomainTemplate?,
        isAfterCreate: Boolean): NavDirections = ActionChooseFragmentToMakeupFragment(chosenTemplate,
        isAfterCreate)

    public fun actionChooseFragmentToCreateFragment(baseTemplate: DomainTemplate): NavDirections =
        ActionChooseFragmentToCreateFragment(baseTemplate)

    /**
     * The options action carries no arguments, so an ActionOnlyNavDirections with an empty Bundle
     * is enough.
     */
    public fun actionChooseFragmentToOptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseFragment_to_optionsFragment)
  }
}

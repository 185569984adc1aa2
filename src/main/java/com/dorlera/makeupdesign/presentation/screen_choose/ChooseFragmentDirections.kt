/*
 * Builds the navigation actions that lead away from the choose screen, each pairing a destination
 * action id with an argument Bundle. The constructor is private, so instances come only from the
 * companion's factory methods. Two of those return private data classes that pack a DomainTemplate
 * into a fresh Bundle every time arguments is read. The options action carries no arguments.
 */
package com.dorlera.makeupdesign.presentation.screen_choose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

class ChooseFragmentDirections private constructor() {
  private data class ActionChooseFragmentToMakeupFragment(
    val chosenTemplate: DomainTemplate?,
    val isAfterCreate: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseFragment_to_makeupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The put method is chosen by the DomainTemplate class, not by the runtime value, so a
        // null chosenTemplate is still stored under its key. Parcelable is tested first, so a
        // class implementing both interfaces goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putParcelable("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
          // If DomainTemplate implements neither interface, every read of arguments throws, so the
          // failure only shows up when navigating.
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings here must match the ones the destination reads back.
        result.putBoolean("isAfterCreate", this.isAfterCreate)
        return result
      }
  }

  private data class ActionChooseFragmentToCreateFragment(
    val baseTemplate: DomainTemplate
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseFragment_to_createFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          // The cast is non-nullable because baseTemplate can never be null, unlike chosenTemplate
          // above.
          result.putParcelable("baseTemplate", this.baseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          result.putSerializable("baseTemplate", this.baseTemplate as Serializable)
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionChooseFragmentToMakeupFragment(chosenTemplate: DomainTemplate?,
        isAfterCreate: Boolean): NavDirections = ActionChooseFragmentToMakeupFragment(chosenTemplate,
        isAfterCreate)

    public fun actionChooseFragmentToCreateFragment(baseTemplate: DomainTemplate): NavDirections =
        ActionChooseFragmentToCreateFragment(baseTemplate)

    public fun actionChooseFragmentToOptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseFragment_to_optionsFragment)
  }
}

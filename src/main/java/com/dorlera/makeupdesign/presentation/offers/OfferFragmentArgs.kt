/*
 * Carries one required Boolean, isCompetition, to the offer screen. toBundle and
 * toSavedStateHandle store it under the key "isCompetition", and the matching companion readers
 * take it back out of that key. Both readers throw IllegalArgumentException when the value is
 * absent, so a caller must always supply it.
 */
package com.dorlera.makeupdesign.presentation.offers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfferFragmentArgs(
    val isCompetition: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCompetition", this.isCompetition)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCompetition", this.isCompetition)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferFragmentArgs {
      bundle.setClassLoader(OfferFragmentArgs::class.java.getClassLoader())
      val __isCompetition : Boolean
      // A missing key throws instead of falling back, because getBoolean would otherwise silently
      // return false.
      if (bundle.containsKey("isCompetition")) {
        __isCompetition = bundle.getBoolean("isCompetition")
      } else {
        throw IllegalArgumentException("Required argument \"isCompetition\" is missing and does not have an android:defaultValue")
      }
      return OfferFragmentArgs(__isCompetition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferFragmentArgs {
      val __isCompetition : Boolean?
      if (savedStateHandle.contains("isCompetition")) {
        __isCompetition = savedStateHandle["isCompetition"]
        // A key that is present but holds null also fails, so the constructor only ever gets a
        // non-null Boolean.
        if (__isCompetition == null) {
          throw IllegalArgumentException("Argument \"isCompetition\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCompetition\" is missing and does not have an android:defaultValue")
      }
      return OfferFragmentArgs(__isCompetition)
    }
  }
}

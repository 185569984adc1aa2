/*
 * Carries the single required isCompetition flag and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both from methods throw IllegalArgumentException when the
 * key is absent, because no default exists, so every navigation to this screen must supply it.
 */
package com.example.makeupdesign.presentation.offers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OfferFragmentArgs(
  val isCompetition: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isCompetition", this.isCompetition)
    return __outBundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle["isCompetition"] = this.isCompetition
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferFragmentArgs {
      // The class loader is set before reading so that values in the bundle resolve against this
      // app's classes.
      bundle.classLoader = OfferFragmentArgs::class.java.classLoader
      val __isCompetition : Boolean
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
        // A key that is present but holds null is also rejected, since the field is a non-null
        // Boolean.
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

/*
 * Carries the required template for the create screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "baseTemplate". toBundle and toSavedStateHandle try Parcelable
 * before Serializable. The two factories read the value back and reject a missing key or a null
 * value with IllegalArgumentException, so a CreateFragmentArgs always holds a non-null template.
 * Every path throws UnsupportedOperationException if DomainTemplate implements neither interface.
 */
package com.example.makeupdesign.presentation.screen_create

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

public data class CreateFragmentArgs(
  public val baseTemplate: DomainTemplate
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If DomainTemplate implements both interfaces, this branch wins and the value is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
      result.putParcelable("baseTemplate", this.baseTemplate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
      result.putSerializable("baseTemplate", this.baseTemplate as Serializable)
    } else {
      throw UnsupportedOperationException(DomainTemplate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
      result.set("baseTemplate", this.baseTemplate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
      result.set("baseTemplate", this.baseTemplate as Serializable)
    } else {
      throw UnsupportedOperationException(DomainTemplate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreateFragmentArgs {
      // Set before reading, so the Bundle can unpack the template with a class loader that knows
      // this app's classes.
      bundle.classLoader = CreateFragmentArgs::class.java.classLoader
      val __baseTemplate : DomainTemplate?
      if (bundle.containsKey("baseTemplate")) {
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          // Both storage forms are read back with the same get and cast, so a template written by
          // either toBundle branch comes back here.
          __baseTemplate = bundle.get("baseTemplate") as DomainTemplate?
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, and gets a different message from the
        // missing-key case.
        if (__baseTemplate == null) {
          throw IllegalArgumentException("Argument \"baseTemplate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"baseTemplate\" is missing and does not have an android:defaultValue")
      }
      return CreateFragmentArgs(__baseTemplate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateFragmentArgs {
      val __baseTemplate : DomainTemplate?
      if (savedStateHandle.contains("baseTemplate")) {
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
          __baseTemplate = savedStateHandle.get<DomainTemplate?>("baseTemplate")
        } else {
          throw UnsupportedOperationException(DomainTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__baseTemplate == null) {
          throw IllegalArgumentException("Argument \"baseTemplate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"baseTemplate\" is missing and does not have an android:defaultValue")
      }
      return CreateFragmentArgs(__baseTemplate)
    }
  }
}

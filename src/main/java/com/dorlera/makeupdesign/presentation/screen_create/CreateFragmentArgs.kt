/*
 * Carries the single required DomainTemplate argument for the create screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "baseTemplate". The writers store the template
 * as Parcelable if DomainTemplate implements Parcelable, otherwise as Serializable, and otherwise
 * throw. The readers require the key to be present and its value to be non-null. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so the key string must
 * match in all four methods.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CreateFragmentArgs(
    val baseTemplate: DomainTemplate
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch. If DomainTemplate implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.putParcelable("baseTemplate", baseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.putSerializable("baseTemplate", baseTemplate as Serializable)
        } else {
            // This is reached only when DomainTemplate implements neither Parcelable nor
            // Serializable, so the failure happens on the first write and not while reading.
            throw UnsupportedOperationException(
                    DomainTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.set("baseTemplate", baseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.set("baseTemplate", baseTemplate as Serializable)
        } else {
            throw UnsupportedOperationException(
                    DomainTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateFragmentArgs {
            // Sets the bundle's class loader to this app's loader before reading, so a parcelled
            // template can be unmarshalled into the app's DomainTemplate class.
            bundle.classLoader = CreateFragmentArgs::class.java.classLoader
            val __baseTemplate : DomainTemplate?
            if (bundle.containsKey("baseTemplate")) {
                // Either interface is enough for reading, because Bundle.get returns the stored
                // object however it was put.
                if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
                    __baseTemplate = bundle.get("baseTemplate") as DomainTemplate?
                } else {
                    throw UnsupportedOperationException(DomainTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, so the constructor's
                // non-null field never receives null.
                if (__baseTemplate == null) {
                    throw IllegalArgumentException("Argument \"baseTemplate\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"baseTemplate\" is missing and does not have an android:defaultValue")
            }
            return CreateFragmentArgs(__baseTemplate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateFragmentArgs {
            val __baseTemplate : DomainTemplate?
            if (savedStateHandle.contains("baseTemplate")) {
                if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
                    // The read is an unchecked generic get. A value of the wrong type surfaces as
                    // a ClassCastException later, where it is used as DomainTemplate.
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

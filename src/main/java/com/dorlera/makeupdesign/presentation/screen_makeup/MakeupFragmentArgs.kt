/*
 * Moves the makeup screen's two navigation arguments, a nullable DomainTemplate and the
 * isAfterCreate flag, between this data class and a Bundle or a SavedStateHandle. Writers and
 * readers share the keys "chosenTemplate" and "isAfterCreate", so renaming a key means changing
 * all four methods together. The template is stored through whichever of Parcelable or
 * Serializable DomainTemplate implements, found by a runtime class check, and every method throws
 * UnsupportedOperationException when it implements neither. Reading requires both keys to be
 * present.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

data class MakeupFragmentArgs(
    val chosenTemplate: DomainTemplate?,
    val isAfterCreate: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a template type implementing both interfaces is always
        // written as Parcelable; a null template still passes the cast and is stored as null under
        // the key.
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

    /**
     * Mirrors toBundle with the same keys and the same type-check order, but stores the values in
     * a SavedStateHandle, which keeps the Boolean boxed.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.set("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.set("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
            throw UnsupportedOperationException(DomainTemplate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["isAfterCreate"] = this.isAfterCreate
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeupFragmentArgs {
            // Setting the class loader before any read lets the bundle find DomainTemplate's class
            // when it unparcels the template.
            bundle.classLoader = MakeupFragmentArgs::class.java.classLoader
            val __chosenTemplate : DomainTemplate?
            if (bundle.containsKey("chosenTemplate")) {
                if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
                    // The type check only decides whether reading is allowed; a stored value of
                    // another type fails this cast with ClassCastException.
                    __chosenTemplate = bundle.get("chosenTemplate") as DomainTemplate?
                } else {
                    throw UnsupportedOperationException(DomainTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A present key with a null value yields a null template, but an absent key is an
                // error because no default value exists.
                throw IllegalArgumentException("Required argument \"chosenTemplate\" is missing and does not have an android:defaultValue")
            }
            val __isAfterCreate : Boolean
            if (bundle.containsKey("isAfterCreate")) {
                // Bundle.getBoolean returns false for a stored null, so unlike
                // fromSavedStateHandle this path never rejects a null flag.
                __isAfterCreate = bundle.getBoolean("isAfterCreate")
            } else {
                throw IllegalArgumentException("Required argument \"isAfterCreate\" is missing and does not have an android:defaultValue")
            }
            return MakeupFragmentArgs(__chosenTemplate, __isAfterCreate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MakeupFragmentArgs {
            val __chosenTemplate : DomainTemplate?
            if (savedStateHandle.contains("chosenTemplate")) {
                if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
                    __chosenTemplate =
                        savedStateHandle.get<DomainTemplate?>("chosenTemplate")
                } else {
                    throw UnsupportedOperationException(DomainTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chosenTemplate\" is missing and does not have an android:defaultValue")
            }
            val __isAfterCreate : Boolean?
            if (savedStateHandle.contains("isAfterCreate")) {
                __isAfterCreate = savedStateHandle["isAfterCreate"]
                // SavedStateHandle returns the boxed value, so a key set to null must be rejected
                // here; after this check the value is smart-cast to Boolean for the constructor.
                if (__isAfterCreate == null) {
                    throw IllegalArgumentException("Argument \"isAfterCreate\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isAfterCreate\" is missing and does not have an android:defaultValue")
            }
            return MakeupFragmentArgs(__chosenTemplate, __isAfterCreate)
        }
    }
}

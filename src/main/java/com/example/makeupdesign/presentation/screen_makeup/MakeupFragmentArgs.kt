/*
 * Carries the makeup screen's two navigation arguments, a nullable template and the isAfterCreate
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys chosenTemplate
 * and isAfterCreate. When writing, it uses Parcelable storage if DomainTemplate implements
 * Parcelable, otherwise Serializable, and throws if it implements neither. When reading, both keys
 * must be present or an IllegalArgumentException is thrown, although a present key may hold a null
 * template.
 */
package com.example.makeupdesign.presentation.screen_makeup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.makeupdesign.domain.template.DomainTemplate
import java.io.Serializable

data class MakeupFragmentArgs(
    val chosenTemplate: DomainTemplate?,
    val isAfterCreate: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, so every call takes the same
        // branch, and a null template is stored as null.
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.putParcelable("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.putSerializable("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
            // This is thrown on every call, even with a null template, when DomainTemplate
            // implements neither interface.
            throw UnsupportedOperationException(DomainTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isAfterCreate", this.isAfterCreate)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branch choice, so fromSavedStateHandle can read what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.set("chosenTemplate", this.chosenTemplate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DomainTemplate::class.java)) {
            result.set("chosenTemplate", this.chosenTemplate as Serializable?)
        } else {
            throw UnsupportedOperationException(DomainTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isAfterCreate", this.isAfterCreate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeupFragmentArgs {
            // Lets the Bundle unparcel the template with the app's class loader. Without it,
            // reading a custom Parcelable can fail to find the class.
            bundle.setClassLoader(MakeupFragmentArgs::class.java.classLoader)
            val __chosenTemplate: DomainTemplate?
            if (bundle.containsKey("chosenTemplate")) {
                if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) || Serializable::class.java.isAssignableFrom(
                        DomainTemplate::class.java
                    )
                ) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException.
                    __chosenTemplate = bundle.get("chosenTemplate") as DomainTemplate?
                } else {
                    throw UnsupportedOperationException(DomainTemplate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chosenTemplate\" is missing and does not have an android:defaultValue")
            }
            val __isAfterCreate: Boolean
            if (bundle.containsKey("isAfterCreate")) {
                // getBoolean returns false when the stored value is not a Boolean, so a null
                // stored here reads as false.
                __isAfterCreate = bundle.getBoolean("isAfterCreate")
            } else {
                throw IllegalArgumentException("Required argument \"isAfterCreate\" is missing and does not have an android:defaultValue")
            }
            return MakeupFragmentArgs(__chosenTemplate, __isAfterCreate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MakeupFragmentArgs {
            val __chosenTemplate: DomainTemplate?
            if (savedStateHandle.contains("chosenTemplate")) {
                if (Parcelable::class.java.isAssignableFrom(DomainTemplate::class.java) || Serializable::class.java.isAssignableFrom(
                        DomainTemplate::class.java
                    )
                ) {
                    __chosenTemplate = savedStateHandle.get<Any?>(
                        "chosenTemplate"
                    ) as DomainTemplate?
                } else {
                    throw UnsupportedOperationException(DomainTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chosenTemplate\" is missing and does not have an android:defaultValue")
            }
            val __isAfterCreate: Boolean
            if (savedStateHandle.contains("isAfterCreate")) {
                val tmpIsAfterCreate = savedStateHandle.get<Boolean?>("isAfterCreate")
                // Unlike the Bundle path, a key present with a null value throws here instead of
                // becoming false.
                if (tmpIsAfterCreate == null) {
                    throw IllegalArgumentException("Argument \"isAfterCreate\" of type boolean does not support null values")
                }
                __isAfterCreate = tmpIsAfterCreate
            } else {
                throw IllegalArgumentException("Required argument \"isAfterCreate\" is missing and does not have an android:defaultValue")
            }
            return MakeupFragmentArgs(__chosenTemplate, __isAfterCreate)
        }
    }
}

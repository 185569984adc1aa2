/*
 * Holds one face template as integer type choices for brows, eyes, face, hair, mouth and nose,
 * plus an id, an optional image Uri and a list of feature types, and lets it pass between Android
 * components as a Parcel. writeToParcel and CREATOR handle the same ten fields in one fixed order,
 * with the list sent as a count followed by its items.
 */
package com.example.makeupdesign.domain.template

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DomainTemplate(
    var id: Long = 0,
    var browsType: Int = 0,
    var eyeType: Int = 0,
    var faceType: Int = 0,
    var featureType: Int = 0,
    var hairType: Int = 0,
    var mouthType: Int = 0,
    var noseType: Int = 0,
    var uri: Uri? = null,
    var featureTypes: MutableList<Int> = mutableListOf()
): Parcelable{

    // Two templates are equal when they look the same; id, featureType, uri and featureTypes are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainTemplate) return false
        return browsType == other.browsType &&
            eyeType == other.eyeType &&
            faceType == other.faceType &&
            hairType == other.hairType &&
            mouthType == other.mouthType &&
            noseType == other.noseType
    }

    /**
     * Mixes the same six look fields as equals, multiplying by 31 at each step, so templates that
     * compare equal always hash alike even when their ids differ.
     */
    override fun hashCode(): Int {
        var result = browsType
        result = 31 * result + eyeType
        result = 31 * result + faceType
        result = 31 * result + hairType
        result = 31 * result + mouthType
        result = 31 * result + noseType
        return result
    }

    /**
     * Field order here must match createFromParcel below, so adding, removing or reordering a
     * field means changing both together, or each later read gets the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(browsType)
        parcel.writeInt(eyeType)
        parcel.writeInt(faceType)
        parcel.writeInt(featureType)
        parcel.writeInt(hairType)
        parcel.writeInt(mouthType)
        parcel.writeInt(noseType)
        parcel.writeParcelable(uri, flags)
        // The count goes first so the reader knows how many ints follow; an empty list writes just
        // 0.
        parcel.writeInt(featureTypes.size)
        featureTypes.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DomainTemplate> = object : Parcelable.Creator<DomainTemplate> {
            override fun createFromParcel(parcel: Parcel): DomainTemplate {
                // Reads run in constructor parameter order, which is also the write order: the
                // long id, then seven ints from browsType to noseType, then the Uri and the
                // counted list.
                return DomainTemplate(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(DomainTemplate::class.java.classLoader),
                    parcel.readInt().let { size ->
                        mutableListOf<Int>().apply {
                            for (i in 0 until size) {
                                add(parcel.readInt())
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DomainTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}

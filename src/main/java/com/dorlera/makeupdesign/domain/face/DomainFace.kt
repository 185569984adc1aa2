/*
 * Represents a saved face design and makes it Parcelable by hand. It holds feature type numbers,
 * fill colors, a miniature Uri, drawn lines and extra feature types. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together. Each
 * list is written as a count followed by its elements, and CREATOR is what Android uses to rebuild
 * instances.
 */
package com.dorlera.makeupdesign.domain.face

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date

data class DomainFace(
    var id: Long = 0L,
    var lastUpdateDate: Date = Calendar.getInstance().time,
    var browsType: Int = 0,
    var eyeType: Int = 0,
    var faceType: Int = 0,
    var featureType: Int = 0,
    var hairType: Int = 0,
    var mouthType: Int = 0,
    var noseType: Int = 0,
    var fill: DomainFill? = com.dorlera.makeupdesign.domain.face.DomainFill(),
    var miniature: Uri? = null,
    var listOfActions: List<DomainLine> = arrayListOf(),
    var featureTypes: List<Int> = arrayListOf()
) : Parcelable {

    /**
     * Mirrors writeToParcel field by field; the Date comes back through Java serialization and is
     * cast, and the Uri is rebuilt with this class's class loader.
     */
    constructor(p: Parcel) : this(
        p.readLong(),
        p.readSerializable() as Date,
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readValue(com.dorlera.makeupdesign.domain.face.DomainFace::class.java.classLoader) as com.dorlera.makeupdesign.domain.face.DomainFill?,
        p.readParcelable(com.dorlera.makeupdesign.domain.face.DomainFace::class.java.classLoader),
        ArrayList<com.dorlera.makeupdesign.domain.face.DomainLine>()
            .apply {
                val size: Int = p.readInt()
                // Reads exactly the count written before the list; a count of 3 reads three
                // values, each cast to DomainLine.
                for (i in 0 until size) this.add(p.readValue(com.dorlera.makeupdesign.domain.face.DomainFace::class.java.classLoader) as com.dorlera.makeupdesign.domain.face.DomainLine)
            },
        ArrayList<Int>()
            .apply {
                val size: Int = p.readInt()
                for (i in 0 until size) this.add(p.readInt())
            }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeSerializable(lastUpdateDate)
            writeInt(browsType)
            writeInt(eyeType)
            writeInt(faceType)
            writeInt(featureType)
            writeInt(hairType)
            writeInt(mouthType)
            writeInt(noseType)
            // writeValue also encodes null, so a null fill comes back as null through readValue.
            writeValue(fill)
            writeParcelable(miniature, flags)
            // The size goes first so the constructor knows how many elements to read back; an
            // empty list writes just 0.
            writeInt(listOfActions.size)
            listOfActions.forEach { action ->
                writeValue(action)
            }
            writeInt(featureTypes.size)
            featureTypes.forEach { ft ->
                writeInt(ft)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.dorlera.makeupdesign.domain.face.DomainFace> =
            object : Parcelable.Creator<com.dorlera.makeupdesign.domain.face.DomainFace> {
                override fun createFromParcel(parcel: Parcel): com.dorlera.makeupdesign.domain.face.DomainFace {
                    return com.dorlera.makeupdesign.domain.face.DomainFace(parcel)
                }

                override fun newArray(size: Int): Array<com.dorlera.makeupdesign.domain.face.DomainFace?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

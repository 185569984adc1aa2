/*
 * Holds one makeup template as a parcelable value: an id, one chosen type per face part, an
 * optional image uri and a list of feature types. Equality and hashing read only the six part
 * types, so two templates with the same parts but different ids count as duplicates in sets and
 * list lookups.
 */
package com.dorlera.makeupdesign.domain.template

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomainTemplate(
    var id: Long = 0L,
    var browsType: Int = 0,
    var eyeType: Int = 0,
    var faceType: Int = 0,
    var featureType: Int = 0,
    var hairType: Int = 0,
    var mouthType: Int = 0,
    var noseType: Int = 0,
    var uri: Uri? = null,
    var featureTypes: MutableList<Int> = mutableListOf()
) : Parcelable {

    // Templates are equal when their part types match; id, featureType, uri and featureTypes are ignored.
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

    override fun hashCode(): Int {
        // Folds the same six fields that equals compares, so equal templates hash alike; e.g.
        // browsType 1 with the rest 0 gives 31^5 = 28629151.
        var result = browsType
        result = 31 * result + eyeType
        result = 31 * result + faceType
        result = 31 * result + hairType
        result = 31 * result + mouthType
        result = 31 * result + noseType
        return result
    }
}

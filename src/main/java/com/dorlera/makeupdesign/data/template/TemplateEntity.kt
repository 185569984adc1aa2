package com.dorlera.makeupdesign.data.template

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "templateDatabase",
)
/**
 * An id of 0 lets Room assign a new key on insert; the codes are var and can be edited in place,
 * while uri is fixed at construction.
 */
data class TemplateEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    @ColumnInfo(name = "browsType")
    var browsType: Int = 0,

    @ColumnInfo(name = "eyeType")
    var eyeType: Int = 0,

    @ColumnInfo(name = "faceType")
    var faceType: Int = 0,

    @ColumnInfo(name = "featureType")
    var featureType: Int = 0,

    @ColumnInfo(name = "hairType")
    var hairType: Int = 0,

    @ColumnInfo(name = "mouthType")
    var mouthType: Int = 0,

    @ColumnInfo(name = "noseType")
    var noseType: Int = 0,

    @ColumnInfo(name = "uri")
    val uri: Uri?,
) {
    // Templates are equal when their face parts match; id, featureType and uri are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateEntity) return false
        if (browsType != other.browsType) return false
        if (eyeType != other.eyeType) return false
        if (faceType != other.faceType) return false
        if (hairType != other.hairType) return false
        if (mouthType != other.mouthType) return false
        return noseType == other.noseType
    }

    // Hashes the same face parts that equals compares.
    override fun hashCode(): Int {
        // Example: all six codes at 1 give 29583456; large codes wrap around Int silently.
        var result = browsType
        result = 31 * result + eyeType
        result = 31 * result + faceType
        result = 31 * result + hairType
        result = 31 * result + mouthType
        result = 31 * result + noseType
        return result
    }
}

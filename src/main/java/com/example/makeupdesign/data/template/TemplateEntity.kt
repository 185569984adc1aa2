package com.example.makeupdesign.data.template

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "template",
    indices = [
        Index("browsType"),
        Index("eyeType"),
        Index("noseType"),
        Index("mouthType"),
        Index("hairType"),
        Index("faceType"),
    ],
)
data class TemplateEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var browsType: Int = 0,
    var eyeType: Int = 0,
    var faceType: Int = 0,
    var featureType: Int = 0,
    var hairType: Int = 0,
    var mouthType: Int = 0,
    var noseType: Int = 0,
    @ColumnInfo("uri")
    val uri: Uri,
) {
    // Two templates are equal when their part types match; id, featureType and uri are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateEntity) return false
        return browsType == other.browsType &&
            eyeType == other.eyeType &&
            faceType == other.faceType &&
            hairType == other.hairType &&
            mouthType == other.mouthType &&
            noseType == other.noseType
    }

    // Hashes the same part types that equals compares.
    override fun hashCode(): Int {
        // Example: browsType 1 with every other part 0 is multiplied by 31 five times, giving
        // 28629151.
        var result = browsType
        result = 31 * result + eyeType
        result = 31 * result + faceType
        result = 31 * result + hairType
        result = 31 * result + mouthType
        result = 31 * result + noseType
        return result
    }
}

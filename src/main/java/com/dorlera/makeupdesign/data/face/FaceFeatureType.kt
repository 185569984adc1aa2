package com.dorlera.makeupdesign.data.face

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Relation key: the face's id stored in each of its feature-type rows.
 */
const val FACE_ID = "faceId"

/**
 * One row per face and feature type pair (composite key), so a face keeps all its feature types.
 */
@Entity(tableName = "faceFeatureType", primaryKeys = [FACE_ID, "featureType"])
data class FaceFeatureType (
    @ColumnInfo(name = FACE_ID) var faceId: Long = 0,
    @ColumnInfo(name = "featureType") var featureType: Int = 0
)

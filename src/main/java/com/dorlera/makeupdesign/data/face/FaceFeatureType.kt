package com.dorlera.makeupdesign.data.face

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per face, because faceId is the primary key and REPLACE inserts overwrite it.
 */
@Entity
data class FaceFeatureType (
    @PrimaryKey @ColumnInfo(index = true, name = "faceId") var faceId: Long = 0,
    @ColumnInfo(name = "featureType") var featureType: Int = 0
)

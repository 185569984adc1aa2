/*
 * Room row that links one face id to one feature type code.
 */
package com.example.makeupdesign.data.face

import androidx.room.Entity

@Entity(tableName = "faces_feature_table", primaryKeys = ["faceId", "featureType"])
data class FaceFeatureType(
    var faceId: Long = 0,
    var featureType: Int = 0
)

package com.example.makeupdesign.data.face

/**
 * One row linking a face to a single feature type; a face with several types is stored as several
 * rows.
 */
data class FaceFeatureType(
    var faceId: Long = 0,
    var featureType: Int = 0
)

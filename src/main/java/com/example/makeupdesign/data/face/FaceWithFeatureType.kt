package com.example.makeupdesign.data.face

import androidx.room.Embedded
import androidx.room.Relation

/**
 * An object containing a link for a row in the Faces table and one or more corresponding rows in the FaceFeatureTypes.
 * It is needed for getting face and their feature types with @Transaction query.
 */
data class FaceWithFeatureType(
    @Embedded val face: FaceEntity,

    @Relation(parentColumn = "id", entityColumn = "faceId")
    val faceFeatureTypes: List<FaceFeatureType>
)

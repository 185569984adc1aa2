package com.dorlera.makeupdesign.data.face

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills faceFeatureTypes with every FaceFeatureType whose FACE_ID equals this face's id;
 * no match gives an empty list.
 */
data class FaceWithFeatureType(
    @Embedded val face: FaceEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = FACE_ID
    )
    val faceFeatureTypes: List<FaceFeatureType>
)

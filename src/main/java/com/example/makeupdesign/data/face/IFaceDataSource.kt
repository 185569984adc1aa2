/*
 * Declares the face storage operations: lookups that return a face with its feature types,
 * Flow-returning variants, suspend counts, and separate writes for face rows and for their feature
 * type rows.
 */
package com.example.makeupdesign.data.face

import kotlinx.coroutines.flow.Flow

/**
 * Interface for the face data source.
 */
interface IFaceDataSource {
    fun getFirstFace(): FaceWithFeatureType?
    fun getLastFace(): FaceWithFeatureType?
    fun getLastFaceId(): Long
    fun getFaceById(id: Long): FaceWithFeatureType?
    fun getLiveDataFaceById(id: Long): Flow<FaceWithFeatureType?>
    fun getAllFaces(): Flow<List<FaceWithFeatureType>>

    suspend fun getFacesCountAsync(): Int

    fun getFacesCount(): Flow<Int>

    suspend fun getMaleFacesCountAsync(): Int

    fun insertFace(face: FaceEntity)
    fun insertFaceFeatureType(face: FaceFeatureType)

    fun updateFace(face: FaceEntity)
    fun deleteFace(face: FaceEntity)
    fun deleteFaceById(id: Long)

    /**
     * Removes feature type rows by their owning face id, apart from deleting the face itself.
     */
    fun deleteFaceFeatureTypeByFaceId(faceId: Long)
}

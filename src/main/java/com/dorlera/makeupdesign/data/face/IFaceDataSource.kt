/*
 * Declares the storage operations for face rows and their feature-type rows. The Flow-returning
 * reads emit a stream of values, while the other calls return one result. Only the two count
 * methods suspend. getFaceById and getLastFace may return null.
 */
package com.dorlera.makeupdesign.data.face

import kotlinx.coroutines.flow.Flow

interface IFaceDataSource {

    fun getFacesCount(): Flow<Int>

    fun getAllFaces(): Flow<List<FaceWithFeatureType>>

    fun getLiveDataFaceById(id: Long): Flow<FaceWithFeatureType>

    fun insertFace(face: FaceEntity)

    fun insertFaceFeatureType(face: FaceFeatureType)

    fun updateFace(face: FaceEntity)

    fun deleteFace(face: FaceEntity)

    fun deleteFaceById(id: Long)

    fun deleteFaceFeatureTypeByFaceId(faceId: Long)

    fun getFaceById(id: Long): FaceWithFeatureType?

    fun getFirstFace(): FaceWithFeatureType

    fun getLastFace(): FaceWithFeatureType?

    fun getLastFaceId(): Long

    suspend fun getFacesCountAsync(): Int

    suspend fun getMaleFacesCountAsync(): Int
}

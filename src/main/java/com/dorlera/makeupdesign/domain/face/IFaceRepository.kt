/*
 * Declares face storage operations: Flow-based observation of all faces, the face count and one
 * face by id, plus suspending reads, counts, inserts, updates and deletes.
 */
package com.dorlera.makeupdesign.domain.face

import kotlinx.coroutines.flow.Flow

interface IFaceRepository {
    fun getAllFaces(): Flow<List<DomainFace>>

    val facesCount: Flow<Int>

    fun getLiveDataFaceById(id: Long): Flow<DomainFace>

    /**
     * Unlike the other single-face queries, it is neither suspending nor a Flow, so it returns
     * synchronously.
     */
    fun getLastFaceId(): Long

    suspend fun getLastFace(): DomainFace?

    suspend fun getFirstFace(): DomainFace?

    suspend fun getFaceById(id: Long): DomainFace?

    suspend fun addNewFace(face: DomainFace?)

    suspend fun updateFace(face: DomainFace?)

    suspend fun deleteFaceById(id: Long)

    suspend fun deleteFace(face: DomainFace?)

    suspend fun getFacesCountAsync(): Int

    suspend fun getMaleFacesCountAsync(): Int

}

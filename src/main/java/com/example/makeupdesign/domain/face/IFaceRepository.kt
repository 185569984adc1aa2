/*
 * Storage contract for DomainFace records. Suspend calls do one-time reads and writes, and Flow
 * calls stream changing values.
 */
package com.example.makeupdesign.domain.face

import kotlinx.coroutines.flow.Flow

interface IFaceRepository {

    suspend fun getFacesCountAsync(): Int

    suspend fun getMaleFacesCountAsync(): Int

    fun getFacesCount(): Flow<Int>

    suspend fun getFaceById(id: Long): DomainFace?

    fun getLiveDataFaceById(id: Long): Flow<DomainFace>

    fun getLastFaceId(): Long

    suspend fun getFirstFace(): DomainFace?

    suspend fun getLastFace(): DomainFace?

    suspend fun addNewFace(face: DomainFace)

    suspend fun updateFace(face: DomainFace)

    /**
     * The Flow, the list and each element are all nullable.
     */
    fun getAllFaces(): Flow<List<DomainFace?>?>?

    suspend fun deleteFace(face: DomainFace)

    suspend fun deleteFaceById(id: Long)
}

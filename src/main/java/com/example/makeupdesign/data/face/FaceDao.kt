/*
 * Gives Room access to faces: reads return FaceWithFeatureType relations, with @Transaction
 * keeping the face row and its related rows consistent, while inserts and deletes work on
 * faces_table and faces_feature_table separately. Flow-returning queries re-emit whenever the
 * observed tables change, and suspend ones run off the caller's thread. Under Room's default
 * checks, the plain blocking ones must be called off the main thread.
 */
package com.example.makeupdesign.data.face

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FaceDao {
    //region FACEDB

    @Transaction
    @Query("SELECT * FROM faces_table")
    fun getAllFaces(): Flow<List<FaceWithFeatureType>>

    @Transaction
    @Query("SELECT * FROM faces_table where id = :id")
    fun getFaceById(id: Long): FaceWithFeatureType

    @Transaction
    @Query("SELECT * FROM faces_table where id = :id")
    fun getLiveDataFaceById(id: Long): Flow<FaceWithFeatureType>

    /**
     * Last and first mean highest and lowest id.
     */
    @Transaction
    @Query("SELECT *FROM faces_table ORDER BY id DESC LIMIT 1")
    fun getLastFace(): FaceWithFeatureType

    @Query("SELECT id FROM faces_table ORDER BY id DESC LIMIT 1")
    fun getLastFaceId(): Long

    @Transaction
    @Query("SELECT *FROM faces_table ORDER BY id ASC LIMIT 1")
    fun getFirstFace(): FaceWithFeatureType

    @Transaction
    @Query("SELECT COUNT(*) FROM faces_table")
    fun getFacesCount(): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM faces_table")
    suspend fun getFacesCountAsync(): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM faces_table WHERE face_type = 0")
    suspend fun getMaleFacesCountAsync(): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM faces_table")
    fun getFacesCountAsFlow(): Flow<Int>

    /**
     * REPLACE deletes any row with the same primary key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFace(face: FaceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceFeatureType(faceFeatureType: FaceFeatureType)

    /**
     * Removes only the faces_table row; that face's feature rows are removed through
     * deleteFaceFeatureTypeByFaceId.
     */
    @Transaction
    @Query("DELETE FROM faces_table WHERE id = :id")
    fun deleteFaceById(id: Long)

    @Transaction
    @Query("DELETE FROM faces_feature_table WHERE faceId = :faceId")
    fun deleteFaceFeatureTypeByFaceId(faceId: Long)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFace(face: FaceEntity)

    @Transaction
    @Delete
    fun deleteFace(face: FaceEntity)

    //endregion
}

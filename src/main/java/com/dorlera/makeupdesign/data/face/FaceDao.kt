/*
 * Room access to faceDatabase rows and their faceFeatureType rows through blocking calls, suspend
 * counts and Flows that Room re-emits when a table changes. Deleting a face and deleting its
 * feature types are separate calls.
 */
package com.dorlera.makeupdesign.data.face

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
    /**
     * Because of REPLACE, a face whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFace(face: FaceEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFace(face: FaceEntity)

    @Delete
    fun deleteFace(face: FaceEntity)

    /**
     * Runs in a transaction so that the face row and its related feature-type rows are read
     * together for FaceWithFeatureType.
     */
    @Transaction
    @Query("SELECT * FROM faceDatabase WHERE id = :id")
    fun getFaceById(id : Long) : FaceWithFeatureType

    @Transaction
    @Query("SELECT * FROM faceDatabase WHERE id = :id")
    fun getLiveDataFaceById(id : Long) : Flow<FaceWithFeatureType>

    @Transaction
    @Query("SELECT * FROM faceDatabase")
    fun getAllFaces() : Flow<List<FaceWithFeatureType>>

    /**
     * Picks the newest face by lastUpdateDate, not by id; getFirstFace takes the oldest.
     */
    @Query("SELECT * FROM faceDatabase ORDER BY lastUpdateDate DESC LIMIT 1")
    fun getLastFace() : FaceWithFeatureType

    @Query("SELECT * FROM faceDatabase ORDER BY lastUpdateDate ASC LIMIT 1")
    fun getFirstFace() : FaceWithFeatureType

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceFeatureType(faceFeatureType: FaceFeatureType)

    @Query("SELECT COUNT(*) FROM faceDatabase")
    fun getFacesCount(): Int

    @Query("SELECT COUNT(*) FROM faceDatabase")
    suspend fun getFacesCountAsync(): Int

    /**
     * Counts the rows whose featureType column equals 1.
     */
    @Query("SELECT COUNT(*) FROM faceDatabase WHERE faceDatabase.featureType = 1")
    suspend fun getMaleFacesCountAsync(): Int

    /**
     * Room re-emits the count whenever faceDatabase changes.
     */
    @Query("SELECT COUNT(*) FROM faceDatabase")
    fun getFacesCountAsFlow(): Flow<Int>

    @Query("DELETE FROM faceDatabase WHERE id = :id")
    fun deleteFaceById(id: Long)

    @Query("DELETE FROM faceFeatureType WHERE faceId = :faceId")
    fun deleteFaceFeatureTypeByFaceId(faceId: Long)

    /**
     * Returns the largest id whatever the update times are, so with ids 3 and 7 it gives 7 even if
     * face 3 was edited last.
     */
    @Query("SELECT MAX(id) FROM faceDatabase")
    fun getLastFaceId(): Long
}

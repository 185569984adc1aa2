/*
 * Room DAO over two tables: templateDatabase holds one row per template, and templateFeatureType
 * holds that template's (templateId, featureType) pairs. The Flow queries re-emit whenever Room
 * sees their tables change. The @Transaction ones read each template and its feature-type rows
 * together in one consistent read. Methods that neither suspend nor return a Flow block the
 * caller, so Room rejects them on the main thread unless the database allows it.
 */
package com.dorlera.makeupdesign.data.template

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TemplateDao {

//    get
    @Transaction
    @Query("SELECT * FROM templateDatabase")
    fun getAllTemplates(): Flow<List<TemplateWithFeatureType>>

    /**
     * Returns the largest id currently stored, not a count of rows.
     */
    @Query("SELECT id FROM templateDatabase ORDER BY id DESC LIMIT 1")
    fun getLastTemplateId(): Long

    @Query("SELECT * FROM templateFeatureType")
    fun getAllTemplatesFeatureTypes(): Flow<List<TemplateFeatureType>>

    @Query("SELECT * FROM templateFeatureType WHERE templateId=:templateId")
    fun getTemplatesFeatureTypesByFaceId( templateId: Long) : Flow<List<TemplateFeatureType>>

    @Transaction
    @Query("SELECT * FROM templateDatabase WHERE id=:id")
    fun getLiveDataTemplateById(id: Long): Flow<TemplateWithFeatureType>

    @Query("SELECT COUNT(*) FROM templateDatabase")
    fun getTemplateCount() : Int

//    insert
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTemplate(template: TemplateEntity)

    /**
     * The key is the (templateId, featureType) pair, so inserting the same pair twice throws
     * instead of replacing.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTemplateFeatureType(templateFeatureType: TemplateFeatureType)

//    update
    @Update
    fun updateTemplate(template: TemplateEntity)


//    delete

    @Delete
    fun deleteTemplate(template: TemplateEntity)

    /**
     * Removes only the templateDatabase row; that template's feature-type rows are deleted through
     * deleteTemplateFeatureTypeByTemplateId.
     */
    @Query("DELETE FROM templateDatabase WHERE id = :id")
    suspend fun deleteTemplateById(id: Long)

    @Delete
    suspend fun deleteTemplateFeatureType(templateFeatureType: TemplateFeatureType)

    @Query("DELETE FROM templateFeatureType WHERE templateId=:templateId")
    suspend fun deleteTemplateFeatureTypeByTemplateId(templateId: Long)
}

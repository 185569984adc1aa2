/*
 * Room data-access interface over two tables: the template table, and the templateFeatureType
 * table, whose rows pair a template id with feature types. Reads that return Flow emit again
 * whenever Room sees their table change. Plain non-suspend methods run synchronously and must be
 * called off the main thread. No foreign key links the tables, so a template's feature-type rows
 * are removed only through their own delete calls.
 */
package com.example.makeupdesign.data.template

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TemplateDao {
    @Query("SELECT * FROM template")
    fun getAllTemplates(): Flow<List<TemplateWithFeatureType>>

    @Query("SELECT * FROM template WHERE id = :id")
    fun getLiveDataTemplateById(id: Long): Flow<TemplateWithFeatureType>

    @Query("SELECT * FROM templateFeatureType")
    fun getAllTemplatesFeatureTypes(): Flow<List<TemplateFeatureType>>

    @Query("SELECT * FROM templateFeatureType WHERE templateId = :templateId")
    fun getTemplatesFeatureTypesByFaceId(templateId: Long): Flow<List<TemplateFeatureType>>

    @Delete
    fun deleteTemplate(template: TemplateEntity)

    @Delete
    suspend fun deleteTemplateFeatureType(templateFeatureType: TemplateFeatureType)

    @Query("DELETE FROM template WHERE id = :id")
    suspend fun deleteTemplateById(id: Long)

    @Query("DELETE FROM templateFeatureType WHERE templateId = :templateId")
    suspend fun deleteTemplateFeatureTypeByTemplateId(templateId: Long)

    @Update
    fun updateTemplate(template: TemplateEntity)

    @Insert
    fun insertTemplate(template: TemplateEntity)

    @Insert
    fun insertTemplateFeatureType(templateFeatureType: TemplateFeatureType)

    @Query("SELECT MAX(id) FROM template")
    fun getLastTemplateId(): Long

    @Query("SELECT COUNT(*) FROM template")
    fun getTemplateCount(): Int
}

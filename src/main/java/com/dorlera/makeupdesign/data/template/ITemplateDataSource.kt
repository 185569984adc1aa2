/*
 * Declares the template store the app reads and writes through. The two reads return Flows of
 * TemplateWithFeatureType, while updates, deletes and bulk base-template inserts suspend.
 * insertTemplate, getLastTemplateId and getTemplateCount are plain blocking calls.
 */
package com.dorlera.makeupdesign.data.template

import kotlinx.coroutines.flow.Flow

interface ITemplateDataSource {
    fun getAllTemplates(): Flow<List<TemplateWithFeatureType>>

    fun insertTemplate(templateWithFeatureType: TemplateWithFeatureType)

    suspend fun updateTemplate(temlateWithFeatureType: TemplateWithFeatureType)

    suspend fun deleteTemplateById(id: Long)

    suspend fun deleteTemplate(templateWithFeatureType: TemplateWithFeatureType)

    fun getLiveDataTemplateById(id: Long) : Flow<TemplateWithFeatureType>

    suspend fun insertBaseTemplates(baseTemplates: List<TemplateWithFeatureType>)

    fun getLastTemplateId(): Long

    fun getTemplateCount() : Int
}

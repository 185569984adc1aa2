/*
 * Declares the storage contract for DomainTemplate values: suspending inserts, updates and
 * deletes, Flow streams of all templates or one by id, and synchronous count and last-id queries.
 */
package com.dorlera.makeupdesign.domain.template

import kotlinx.coroutines.flow.Flow

interface ITemplateRepository {
    @Throws(InterruptedException::class)
    suspend fun insertNewTemplate(template: DomainTemplate?): Boolean
    suspend fun insertBaseTemplates(baseTemplates: List<DomainTemplate>)
    fun getAllTemplates(): Flow<List<DomainTemplate>>
    fun getTemplateCount(): Int
    suspend fun deleteTemplate(template: DomainTemplate?)
    suspend fun deleteTemplateById(id: Long)
    suspend fun updateTemplate(template: DomainTemplate)
    fun getLiveDataTemplateById(id: Long): Flow<DomainTemplate>
    fun getLastTemplateId(): Long
}

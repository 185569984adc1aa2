/*
 * Declares storage operations for DomainTemplate values: Flow reads of all templates or of one by
 * id, plain calls for the last id and the count, and suspend calls to insert, update and delete.
 */
package com.example.makeupdesign.domain.template

import kotlinx.coroutines.flow.Flow

interface ITemplateRepository {

    fun getAllTemplates(): Flow<List<DomainTemplate>>

    fun getLiveDataTemplateById(id: Long): Flow<DomainTemplate?>

    fun getLastTemplateId(): Long

    fun getTemplateCount(): Int

    suspend fun insertBaseTemplates(baseTemplates: MutableList<DomainTemplate>)

    suspend fun updateTemplate(template: DomainTemplate)

    @Throws(InterruptedException::class)
    suspend fun insertNewTemplate(template: DomainTemplate): Boolean

    suspend fun deleteTemplateById(id: Long)

    suspend fun deleteTemplate(template: DomainTemplate)
}

/*
 * Adapts a LocalDataSource to ITemplateRepository, converting templates between the domain and
 * data models in both directions. Reads return flows with each emission converted, and writes
 * convert their argument and hand it to the data source. A single insert reads the stored list
 * once and skips the write when the template is already present.
 */
package com.dorlera.makeupdesign.data.template

import com.dorlera.makeupdesign.data.LocalDataSource
import com.dorlera.makeupdesign.domain.getToDataTemplate
import com.dorlera.makeupdesign.domain.getToDataTemplateList
import com.dorlera.makeupdesign.domain.getToDomainTemplate
import com.dorlera.makeupdesign.domain.getToDomainTemplateList
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.domain.template.ITemplateRepository
import com.dorlera.makeupdesign.utils.hasNot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class TemplateRepository(
    private val dataSource: LocalDataSource
) : ITemplateRepository {
    /**
     * Each list the data source emits is converted whole into domain templates.
     */
    override fun getAllTemplates(): Flow<List<DomainTemplate>> =
        dataSource.getAllTemplates().map {
            it.getToDomainTemplateList()
        }

    override fun getLiveDataTemplateById(id: Long): Flow<DomainTemplate> =
        dataSource.getLiveDataTemplateById(id = id).map {
            it.getToDomainTemplate()
        }

    override suspend fun insertNewTemplate(template: DomainTemplate?): Boolean {
        // A null template yields false without reading or writing anything.
        if (template == null) return false
        var result = false
        // The insert runs on the IO dispatcher, and the caller's coroutine waits for it, so the
        // check and insert finish and result is set before it is returned.
        CoroutineScope(Dispatchers.IO).async {
            //Получаем список всех шаблонов. Если шаблона ещё нет в БД - то добавляем
            val allTemplates = dataSource.getAllTemplates().firstOrNull() ?: listOf()
            // The snapshot comes from the first emission only, and a flow that ends without
            // emitting is treated as an empty list before hasNot checks it.
            val isCanInsert = allTemplates.hasNot(template.getToDataTemplate())
            if (isCanInsert) dataSource.insertTemplate(template.getToDataTemplate())
            // Callers get false for a null or already present template, and true only after an
            // insert.
            result = isCanInsert
        }.await()
        return result
    }

    override suspend fun deleteTemplate(template: DomainTemplate?) {
        if (template == null) return
        dataSource.deleteTemplate(template.getToDataTemplate())
    }

    override suspend fun deleteTemplateById(id: Long) {
        dataSource.deleteTemplateById(id = id)
    }

    override suspend fun insertBaseTemplates(baseTemplates: List<DomainTemplate>) =
        dataSource.insertBaseTemplates(baseTemplates.getToDataTemplateList())

    /**
     * These two are not suspend functions, so they call the data source directly on the caller's
     * thread.
     */
    override fun getTemplateCount(): Int = dataSource.getTemplateCount()
    override fun getLastTemplateId(): Long = dataSource.getLastTemplateId()
    override suspend fun updateTemplate(template: DomainTemplate) =
        dataSource.updateTemplate(template.getToDataTemplate())

}

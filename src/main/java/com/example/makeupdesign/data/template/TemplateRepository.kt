package com.example.makeupdesign.data.template

import com.example.makeupdesign.data.LocalDataSource
import com.example.makeupdesign.domain.toDataTemplate
import com.example.makeupdesign.domain.toDataTemplateList
import com.example.makeupdesign.domain.toDomainTemplate
import com.example.makeupdesign.domain.toDomainTemplateList
import com.example.makeupdesign.domain.template.DomainTemplate
import com.example.makeupdesign.domain.template.ITemplateRepository
import com.example.makeupdesign.utils.hasNot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Имплементация интерфейса для получения данных с уровня данных о шаблоне лица
 *
 * @property [dataSource] - источник данных
 */
class TemplateRepository(private val dataSource: LocalDataSource) : ITemplateRepository {

    /**
     * Метод для получения всех сохранённых шаблонов лица
     *
     * @return - поток с объектами класса доменной модели шаблона лица
     */
    override fun getAllTemplates(): Flow<List<DomainTemplate>?> {
        // Each emitted list is mapped to domain models; the flow's element type allows null.
        return dataSource.getAllTemplates()
            .map { it.toDomainTemplateList }
    }

    /**
     * Метод для получения LiveData типа Flow [DomainTemplate] по template id
     *
     * @param id - id записи шаблона лица
     * @return - поток с объектом класса доменной модели шаблона лица
     */
    override fun getLiveDataTemplateById(id: Long): Flow<DomainTemplate?> {
        return dataSource.getLiveDataTemplateById(id)
            .map { it.toDomainTemplate }
    }

    /**
     * Метод для вставки нового шаблона лица [dataentity.DataTemplate]
     *
     * @param template - объект для вставки
     * @return - true если вставка произошла успешна иначе false
     */
    override suspend fun insertNewTemplate(template: DomainTemplate?): Boolean {
        // A null template returns false without reading or writing the data source.
        if (template == null) return false
        var result = false
        // The check and insert run on the IO dispatcher in their own scope, not in the caller's
        // coroutine.
        val job = CoroutineScope(Dispatchers.IO).async {
            // Only the first emission of the flow is taken as a snapshot of the stored templates;
            // a flow that closes without emitting, or emits null, counts as an empty list, so the
            // insert goes ahead.
            val templateList = dataSource.getAllTemplates().firstOrNull()
                ?: emptyList()
            // The template is inserted only when hasNot finds no matching data template in the
            // snapshot, so a duplicate yields false and nothing is written.
            result = if (templateList.hasNot(template.toDataTemplate)) {
                dataSource.insertTemplate(template.toDataTemplate)
                true
            } else {
                false
            }
        }
        // Ожидание вставки приостанавливает текущую корутину
        return run {
            // result is read only after await, so it holds the value set inside the async block
            // and not the initial false.
            job.await()
            result
        }
    }

    /**
     * Метод для удаления шаблона лица [dataentity.DataTemplate]
     *
     * @param template - объект для удаления
     */
    override suspend fun deleteTemplate(template: DomainTemplate?) {
        // A null template is ignored and nothing is deleted.
        template?.let { dataSource.deleteTemplate(it.toDataTemplate) }
    }

    /**
     * Метод для вставки списка шаблонов лица [dataentity.DataTemplate]
     *
     * @param baseTemplates - список объектов для вставки
     */
    override suspend fun insertBaseTemplates(baseTemplates: List<DomainTemplate>) {
        // The whole list is converted and handed to the data source in one call, with no duplicate
        // check here.
        dataSource.insertBaseTemplates(baseTemplates.toDataTemplateList)
    }

    /**
     * Метод для получения количества шаблонов [dataentity.DataTemplate]
     *
     * @return - количество шаблонов
     */
    override fun getTemplateCount(): Int {
        return dataSource.getTemplateCount()
    }

    /**
     * Метод для получения id последнего шаблона
     *
     * @return - id шаблона
     */
    override fun getLastTemplateId(): Long {
        return dataSource.getLastTemplateId()
    }

    /**
     * Метод для обновления шаблона лица [dataentity.DataTemplate]
     *
     * @param template - объект для обновления
     */
    override suspend fun updateTemplate(template: DomainTemplate) {
        dataSource.updateTemplate(template.toDataTemplate)
    }

    /**
     * Метод для удаления шаблона лица [dataentity.DataTemplate]
     * по id записи
     *
     * @param id - id записи
     */
    override suspend fun deleteTemplateById(id: Long) {
        dataSource.deleteTemplateById(id)
    }
}

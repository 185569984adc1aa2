/*
 * The operations that load, store, copy and remove whole draw projects; all suspend, and
 * duplicateProject may throw IOException.
 */
package com.example.draw_engine.domain.repositories

import com.example.draw_engine.domain.DrawProject
import java.io.IOException

interface IEngineRepository {
    suspend fun getProjectBy(id: String): DrawProject?

    suspend fun saveProject(project: DrawProject)

    suspend fun saveAccessories(project: DrawProject)

    suspend fun deleteProject(projectId: String)

    @Throws(IOException::class)
    suspend fun duplicateProject(projectId: String): String?
}

/*
 * Stores drawing projects through three DAOs and a storage manager, and rebuilds them as domain
 * objects. Loading reads the project row, then its layers and accessories by project id. Each
 * layer's two bitmap files are decoded into mutable images with canvases and attached to the
 * domain project. Saving strips in-memory bitmaps and canvases, so only paths and metadata reach
 * the DAOs, and replaces the accessories wholesale. Duplication copies the project folder first,
 * then rewrites the stored paths to point at the new id.
 */
package com.example.draw_engine.data

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import com.example.draw_engine.data.dao.AccessoriesDao
import com.example.draw_engine.data.dao.LayersDao
import com.example.draw_engine.data.dao.ProjectDao
import com.example.draw_engine.data.entities.AccessoriesEntity
import com.example.draw_engine.data.entities.AccessoryPosition
import com.example.draw_engine.data.entities.DrawLayerEntity
import com.example.draw_engine.data.entities.DrawProjectEntity
import com.example.draw_engine.data.entities.DrawingEntity
import com.example.draw_engine.domain.AccessoryModel
import com.example.draw_engine.domain.DrawLayer
import com.example.draw_engine.domain.DrawProject
import com.example.draw_engine.domain.repositories.IEngineRepository
import com.example.draw_engine.storage.StorageManager
import java.io.IOException

class EngineRepository(
    private val storageManager: StorageManager,
    private val projectDao: ProjectDao,
    private val layersDao: LayersDao,
    private val accessoriesDao: AccessoriesDao
) : IEngineRepository {

    /**
     * Returns null in two cases: when no project row matches the id, and when any step of loading
     * throws. In the second case the exception is only printed.
     */
    override suspend fun getProjectBy(id: String): DrawProject? {
        return try {
            projectDao.getBy(id)?.let {
                val layers = layersDao.getBy(id)
                    .map {
                        // Both the current and start bitmaps are decoded with inMutable set
                        // because each one backs a Canvas that later drawing writes into.
                        val layerBitmap = BitmapFactory.decodeFile(
                            it.layerBitmap.path,
                            BitmapFactory.Options().apply {
                                inMutable = true
                            }).asImageBitmap()
                        val layerBitmapStart = BitmapFactory.decodeFile(
                            it.layerStartBitmap.path, BitmapFactory.Options().apply {
                                inMutable = true
                            }
                        ).asImageBitmap()

                        // Undo and redo states are copied exactly as stored. saveProject writes
                        // them with a null bitmap and canvas, so a loaded layer's history holds no
                        // in-memory images.
                        DrawLayer(
                            id = it.layerId,
                            drawings = it.drawings.map { draw -> draw.toDrawing() }
                                .toMutableList(),
                            stashedDrawings = it.stashedDrawings.map { draw -> draw.toDrawing() }
                                .toMutableList(),
                            startBitmap = it.layerStartBitmap.copy(
                                bitmap = layerBitmapStart,
                                canvas = Canvas(layerBitmapStart)
                            ),
                            layerBitmap = it.layerBitmap.copy(
                                bitmap = layerBitmap,
                                canvas = Canvas(layerBitmap)
                            ),
                            undoStates = it.undoStates.toMutableList(),
                            redoStates = it.redoStates.toMutableList(),
                            drawOrder = it.drawOrder
                        )
                    }

                val accessories = accessoriesDao.getBy(id)
                    .map {
                        AccessoryModel(
                            accessoryId = it.accessoryId,
                            imagePath = it.resultBitmap,
                            positionX = it.position.positionX,
                            positionY = it.position.positionY,
                            scale = it.position.scale,
                            isReflected = it.position.isReflected,
                            rotationAngle = it.position.rotationAngle
                        )
                    }

                return@let it.toDomain(storageManager).copy(
                    layers = layers.toMutableList(),
                    accessories = accessories.toMutableList()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override suspend fun saveProject(project: DrawProject) {
        val entity = DrawProjectEntity.fromDomain(project)
        // toList takes a snapshot, so the mapping does not walk the live mutable list while the
        // layers are being converted.
        val layers = project.layers.toList().map {
            // In-memory bitmaps and canvases are not persisted
            DrawLayerEntity(
                layerId = it.id,
                projectId = project.id,
                layerBitmap = it.layerBitmap.copy(bitmap = null, canvas = null),
                undoStates = it.undoStates.map { state -> state.copy(bitmap = null, canvas = null) },
                redoStates = it.redoStates.map { state -> state.copy(bitmap = null, canvas = null) },
                drawings = it.drawings.map { drawing -> DrawingEntity.fromDrawing(drawing, it.id) },
                stashedDrawings = it.stashedDrawings.map { drawing ->
                    DrawingEntity.fromDrawing(
                        drawing,
                        it.id
                    )
                },
                drawOrder = it.drawOrder,
                layerStartBitmap = it.startBitmap.copy(bitmap = null, canvas = null)
            )
        }

        // Accessories are written first, then the project row, then all layers in one save call.
        saveAccessories(project = project)
        projectDao.save(entity)
        layersDao.save(layers)
    }

    override suspend fun saveAccessories(project: DrawProject) {
        val accessories = project.accessories.map {
            AccessoriesEntity(
                accessoryId = it.accessoryId,
                projectId = project.id,
                resultBitmap = it.imagePath,
                position = AccessoryPosition(
                    positionX = it.positionX,
                    positionY = it.positionY,
                    scale = it.scale,
                    isReflected = it.isReflected,
                    rotationAngle = it.rotationAngle
                )
            )
        }
        // The project's accessories are deleted before the save. As a result, any accessory
        // removed from the domain list also disappears from storage, and an empty list leaves the
        // project with none.
        accessoriesDao.deleteBy(project.id)
        accessoriesDao.save(accessories)
    }

    override suspend fun deleteProject(projectId: String) {
        // Files are removed first, then layer, project and accessory rows, each in its own call
        // keyed by the same project id.
        storageManager.deleteProject(projectId)
        layersDao.deleteBy(projectId)
        projectDao.deleteBy(projectId)
        accessoriesDao.deleteBy(projectId)
    }

    @Throws(IOException::class)
    override suspend fun duplicateProject(projectId: String): String? {
        // A null id from the folder copy means nothing is written to the DAOs and the method
        // returns null.
        val newId = storageManager.duplicateProjectFolder(projectId)

        if (newId != null) {
            var project: DrawProjectEntity? = projectDao.getBy(projectId)

            if (project != null) {
                // The copied row gets the new id and a result path rebuilt under that id. For
                // example, getFileForBitmap(newId, "result") points the copy at its own result
                // file rather than the source's.
                project = project.copy(
                    id = newId,
                    resultBitmap = storageManager.getFileForBitmap(newId, "result").path
                )
            }

            // Layers keep their ids and draw order but lose undo/redo history, drawings and
            // stashed drawings. Only their result and start bitmap paths carry over, rebuilt under
            // the new project folder.
            val layers = layersDao.getBy(projectId).map {
                it.copy(
                    projectId = newId,
                    layerBitmap = it.layerBitmap.copy(path = storageManager.getFileForBitmap(newId, it.layerId, "result").path),
                    layerStartBitmap = it.layerStartBitmap.copy(path = storageManager.getFileForBitmap(newId, it.layerId, "start").path),
                    undoStates = emptyList(),
                    redoStates = emptyList(),
                    stashedDrawings = emptyList(),
                    drawings = emptyList()
                )
            }

            // When the source project row is missing, no rows are saved, but newId is still
            // returned after the folder copy.
            if (project != null) {
                projectDao.save(project)
                layersDao.save(layers)
            }
            return newId
        }

        return null
    }
}

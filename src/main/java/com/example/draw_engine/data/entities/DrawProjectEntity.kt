package com.example.draw_engine.data.entities

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.draw_engine.domain.BitmapWrapper
import com.example.draw_engine.domain.DrawProject
import com.example.draw_engine.storage.StorageManager
import java.util.UUID

@Entity(tableName = "draw_projects")
data class DrawProjectEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val resultBitmap: String,
    val undoStates: List<String>,
    val redoStates: List<String>
) {
    companion object {
        fun fromDomain(project: DrawProject): DrawProjectEntity {
            return DrawProjectEntity(
                project.id,
                project.resultBitmap.path,
                project.undoStates,
                project.redoStates
            )
        }
    }

    fun toDomain(storageManager: StorageManager): DrawProject {
        val projectResultBitmap = storageManager.getProjectResultBitmap(id)
        // Both values come from a single storage lookup. A missing result yields a null bitmap and
        // canvas, and the path falls back to empty.
        val bitmap = projectResultBitmap?.first
        val path = projectResultBitmap?.second
        val resultBitmap =
            BitmapWrapper(bitmap = bitmap?.asImageBitmap(), canvas = bitmap?.let { Canvas(it.asImageBitmap()) }, path = path ?: "")

        // The stored lists are copied into new mutable lists, so the domain object can change them
        // without altering this row.
        return DrawProject(
            id,
            undoStates = undoStates.toMutableList(),
            redoStates = redoStates.toMutableList(),
            resultBitmap = resultBitmap,
        )
    }
}

/*
 * Stores and retrieves drawing data as WebP files in a draw_engine folder inside the app's
 * internal files directory, laid out as draw_engine/<projectId>/<layerId>/ with strokes,
 * undo_stash and redo_stash subfolders per layer and project-wide images such as start.webp and
 * result.webp directly in the project folder. The getFileFor* and getStashFileWithWrapper methods
 * build the folder chain and return a target File. Callers then pass that File to saveStroke,
 * saveBitmap(File, Bitmap) or stashLayerBitmap to write it. Writers encode lossless WebP on API 30
 * and above, and quality-100 WebP below it. Most methods catch every exception, print it, and
 * return null or nothing, so a failure shows only as a missing result.
 */
package com.example.draw_engine.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.example.draw_engine.domain.BitmapWrapper
import com.example.draw_engine.domain.Drawing
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * The Context is used only to locate filesDir. Every path is resolved again on each call, so
 * nothing is cached between calls.
 */
class StorageManager(private val context: Context) {

    /**
     * These are folder names only. Files inside them always take the .webp extension, which the
     * methods append themselves.
     */
    companion object {
        private const val DIRECTORY_NAME = "draw_engine"
        private const val REDO_FOLDER = "redo_stash"
        private const val STROKES_FOLDER = "strokes"
        private const val UNDO_FOLDER = "undo_stash"
    }

    /**
     * Writes to draw_engine/<projectId>/<layerId>/<bitmapName>.webp, for example p1/l2/base.webp,
     * and returns that path. An existing file with the same name is overwritten. Returns null if
     * any step throws.
     */
    fun saveBitmap(projectId: String, layerId: String, bitmapName: String, bitmap: Bitmap): String? {
        return try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            // mkdirs also creates the draw_engine parent, so the first save on a fresh install
            // works without any setup.
            if (!project_folder.exists()) project_folder.mkdirs()
            val layer_folder = File(project_folder, layerId)
            if (!layer_folder.exists()) layer_folder.mkdirs()
            val bitmap_file = File(layer_folder, "${bitmapName}.webp")
            bitmap_file.outputStream().use {
                // Lossless WebP is only available from API 30
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it)
                }
                else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
                }
                it.flush()
                it.close()
            }
            bitmap_file.path
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes a project-level image. Its path comes from getFileForBitmap, so bitmapName "result"
     * gives draw_engine/p1/result.webp, which is the file getProjectResultBitmap reads back.
     */
    fun saveBitmap(projectId: String, bitmapName: String, bitmap: Bitmap): String? {
        return try {
            val bitmapFile = getFileForBitmap(projectId, bitmapName)
            bitmapFile.outputStream().use {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it)
                }
                else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
                }
                it.flush()
                it.close()
            }
            bitmapFile.path
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes into a File the caller already resolved, usually one from getFileForBitmap. The
     * parent folder must already exist, otherwise opening the stream throws and the method returns
     * null.
     */
    fun saveBitmap(inFile: File, bitmap: Bitmap): String? {
        return try {
            inFile.outputStream().use {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it)
                }
                else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
                }
                it.flush()
                it.close()
            }
            inFile.path
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Expects the pair produced by getStashFileWithWrapper. On success it hands back the same
     * wrapper, so the caller can record the snapshot's id and path. On failure it returns null,
     * and a partly written file may remain.
     */
    fun stashLayerBitmap(stashFileWithWrapper: Pair<File, BitmapWrapper>, bitmap: Bitmap): BitmapWrapper? {
        return try {
            val (stashFile, bitmapWrapper) = stashFileWithWrapper
            stashFile.outputStream().use {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it)
                }
                else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
                }
                it.flush()
                it.close()
            }
            bitmapWrapper
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only resolves a location and creates folders; nothing is written here. Nothing is caught
     * either, so the caller gets a File even if mkdirs failed, and the later write then fails
     * inside stashLayerBitmap.
     */
    fun getStashFileWithWrapper(option: StashOption, projectId: String, layerId: String): Pair<File, BitmapWrapper> {
        // A fresh UUID per call means each snapshot gets its own file. The UUID serves as both the
        // file name and the wrapper id.
        val bitmapId = UUID.randomUUID().toString()
        val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
        val project_folder = File(draw_engine_folder, projectId)
        if (!project_folder.exists()) project_folder.mkdirs()
        val layer_folder = File(project_folder, layerId)
        if (!layer_folder.exists()) layer_folder.mkdirs()
        val stash_folder = File(layer_folder, when (option) {
            StashOption.Undo -> UNDO_FOLDER
            StashOption.Redo -> REDO_FOLDER
        })
        if (!stash_folder.exists()) stash_folder.mkdirs()
        val stash_file = File(stash_folder, "${bitmapId}.webp")
        return stash_file to BitmapWrapper(bitmapId, path = stash_file.path)
    }

    /**
     * Copies an existing image, given by full path, into the layer's undo or redo stash under a
     * new UUID name and returns the copy's path. Returns null if the source file is missing or the
     * copy throws.
     */
    fun copyToStash(option: StashOption, projectId: String, layerId: String, bitmapPath: String): String? {
        return try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            if (!project_folder.exists()) project_folder.mkdirs()
            val layer_folder = File(project_folder, layerId)
            if (!layer_folder.exists()) layer_folder.mkdirs()
            val stash_folder = File(layer_folder, when (option) {
                StashOption.Undo -> UNDO_FOLDER
                StashOption.Redo -> REDO_FOLDER
            })
            // The bitmapPath argument is a full file path, not a name, and is used as is without
            // being resolved against the project folder.
            val original_bitmap_file = File(bitmapPath)
            val new_bitmap_file = File(stash_folder, "${UUID.randomUUID()}.webp")
            if (original_bitmap_file.exists()) {
                // copyTo creates the missing stash folder itself. It does not overwrite, so an
                // existing target would throw and end up as a null result.
                original_bitmap_file.copyTo(new_bitmap_file)
                new_bitmap_file.path
            }
            else null
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Deletes the whole undo or redo folder for one layer. The project and layer folders are
     * created first when missing, so clearing a layer that never existed leaves empty folders
     * behind. getStashFileWithWrapper recreates the stash folder on its next call.
     */
    fun clearStash(option: StashOption, projectId: String, layerId: String) {
        try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            if (!project_folder.exists()) project_folder.mkdirs()
            val layer_folder = File(project_folder, layerId)
            if (!layer_folder.exists()) layer_folder.mkdirs()
            val stash_folder = File(layer_folder, when (option) {
                StashOption.Undo -> UNDO_FOLDER
                StashOption.Redo -> REDO_FOLDER
            })
            stash_folder.deleteRecursively()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every stroke image of the layer, meaning the files named by getFileForStroke. The
     * layer's other images are left untouched.
     */
    fun clearStrokes(projectId: String, layerId: String) {
        try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            if (!project_folder.exists()) project_folder.mkdirs()
            val layer_folder = File(project_folder, layerId)
            if (!layer_folder.exists()) layer_folder.mkdirs()
            val strokes_folder = File(layer_folder, STROKES_FOLDER)
            strokes_folder.deleteRecursively()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The layer folder is created only to be deleted again straight after. The net effect is that
     * the layer folder and all its stashes and strokes are gone, while an empty project folder may
     * remain.
     */
    fun deleteLayer(projectId: String, layerId: String) {
        try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            if (!project_folder.exists()) project_folder.mkdirs()
            val layer_folder = File(project_folder, layerId)
            if (!layer_folder.exists()) layer_folder.mkdirs()
            layer_folder.deleteRecursively()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when result.webp does not exist or reading it throws.
     */
    fun getProjectResultBitmap(projectId: String): Pair<Bitmap, String>? {
        return try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            val bitmap_file = File(project_folder, "result.webp")
            if (bitmap_file.exists()) {
                // A mutable decode lets callers draw onto the returned bitmap, for example with a
                // Canvas. A default decode would be immutable.
                val bitmap = BitmapFactory.decodeFile(bitmap_file.path, BitmapFactory.Options().apply {
                    inMutable = true
                })
                bitmap to bitmap_file.path
            }
            else null
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Works like getProjectResultBitmap but reads start.webp from the same project folder.
     */
    fun getProjectStartBitmap(projectId: String): Pair<Bitmap, String>? {
        return try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            val bitmap_file = File(project_folder, "start.webp")
            if (bitmap_file.exists()) {
                val bitmap = BitmapFactory.decodeFile(bitmap_file.path, BitmapFactory.Options().apply {
                    inMutable = true
                })
                bitmap to bitmap_file.path
            }
            else null
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the stroke image into inFile and returns a copy of strokeModel whose bitmapPath
     * points at that file. The passed model is returned unchanged in no case; on failure the
     * result is null.
     */
    fun saveStroke(inFile: File, bitmap: Bitmap, strokeModel: Drawing.StrokeModel): Drawing.StrokeModel? {
        return try {
            inFile.outputStream().use {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it)
                }
                else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
                }
                it.flush()
                it.close()
            }
            strokeModel.copy(bitmapPath = inFile.path)
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The file name comes from the stroke's id, so saving the same stroke again overwrites its
     * image. For example, id s7 gives draw_engine/p1/l2/strokes/s7.webp.
     */
    fun getFileForStroke(projectId: String, layerId: String, strokeModel: Drawing.StrokeModel): File {
        val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
        val project_folder = File(draw_engine_folder, projectId)
        if (!project_folder.exists()) project_folder.mkdirs()
        val layer_folder = File(project_folder, layerId)
        if (!layer_folder.exists()) layer_folder.mkdirs()
        val strokes_folder = File(layer_folder, STROKES_FOLDER)
        if (!strokes_folder.exists()) strokes_folder.mkdirs()
        return File(strokes_folder, "${strokeModel.id}.webp")
    }

    /**
     * Creates the project folder but not the file. The result suits saveBitmap(File, Bitmap).
     */
    fun getFileForBitmap(projectId: String, bitmapName: String): File {
        val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
        val project_folder = File(draw_engine_folder, projectId)
        if (!project_folder.exists()) project_folder.mkdirs()
        return File(project_folder, "${bitmapName}.webp")
    }

    /**
     * Resolves the same path that the four-argument saveBitmap writes to, so the two can be used
     * for the same file.
     */
    fun getFileForBitmap(projectId: String, layerId: String, bitmapName: String): File {
        val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
        val project_folder = File(draw_engine_folder, projectId)
        if (!project_folder.exists()) project_folder.mkdirs()
        val layer_folder = File(project_folder, layerId)
        if (!layer_folder.exists()) layer_folder.mkdirs()
        return File(layer_folder, "${bitmapName}.webp")
    }

    /**
     * Unlike the layer methods, this one creates no folders. A missing project is simply ignored.
     */
    fun deleteProject(projectId: String) {
        try {
            val draw_engine_folder = File(context.filesDir, DIRECTORY_NAME)
            val project_folder = File(draw_engine_folder, projectId)
            if (project_folder.exists()) {
                project_folder.deleteRecursively()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the whole project tree, including layers, strokes and stashes, into a sibling folder
     * named by a new UUID and returns that UUID as the new project id. Returns null if the source
     * folder is absent. Copy errors are not caught and reach the caller.
     */
    @Throws(IOException::class)
    fun duplicateProjectFolder(projectId: String): String? {
        val parent_folder = File(context.filesDir, DIRECTORY_NAME)
        val original_folder = File(parent_folder, projectId)
        if (original_folder.exists()) {
            val duplicated_project_id = UUID.randomUUID().toString()
            val duplicated_folder = File(parent_folder, duplicated_project_id)
            original_folder.copyRecursively(duplicated_folder)
            return duplicated_project_id
        }
        return null
    }

}

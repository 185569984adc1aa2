/*
 * Produces bitmaps and stores them as JPEGs in the app's private "images" directory. It captures a
 * view through PixelCopy and composes templates from seven drawable layers loaded by Glide.
 * Results arrive through callbacks because the capture and the loads finish asynchronously. A
 * stored image's Uri is the file's absolute path parsed as a Uri, and deleteBitmapByUri turns that
 * string back into a File, so both sides must keep this format.
 */
package com.example.makeupdesign.miniature

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import com.dorlera.makeupdesign.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

const val MALE_TEMPLATE_ID = 7L

/**
 * Names the file face-<id>.jpg, or template-<id>.jpg when isTemplate is true. It replaces any
 * existing file of that name and writes the bitmap as a quality-100 JPEG.
 */
fun saveImageToInternalStorage(
    context: Context,
    bitmap: Bitmap,
    id: Long,
    isTemplate: Boolean
): Uri {
    val cw = ContextWrapper(context)
    val directory: File = cw.getDir("images", Context.MODE_PRIVATE)
    var fileName = "face-$id.jpg"
    if (isTemplate) fileName = "template-$id.jpg"
    val file = File(directory, fileName)
    if (file.exists()) {
        val uri = Uri.parse(file.absolutePath)
        deleteBitmapByUri(uri)
    }
    val fos: OutputStream = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    fos.flush()
    fos.close()
    return Uri.parse(file.absolutePath)
}

/**
 * Follows baseContext through nested ContextWrappers until an Activity is found, and returns null
 * if the chain ends without one.
 */
fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    } else if (context is Activity) {
        return context
    } else if (context is ContextWrapper) {
        return getActivity(context.baseContext)
    }
    return null
}

/**
 * Without a window or attachment, the callback gets the blank bitmap immediately. Otherwise the
 * copy is posted behind pending layout, and its result is delivered on the main looper.
 */
fun  createBitmapFromView(view: View, context: Context,  bitmapCallback: (Bitmap) -> Unit) {
    val activity = getActivity(context)
    val window = activity?.window
    val bitmap = Bitmap.createBitmap(view.width,
        view.height, Bitmap.Config.ARGB_8888)
    if (window == null || !view.isAttachedToWindow) {
        bitmapCallback(bitmap)
        return
    }

    val handler = Handler(Looper.getMainLooper())

    view.post {
        try {
            val location = IntArray(2)

            view.getLocationInWindow(location)

            // The source rect is the view's bounds in window coordinates, so a 300 by 200 view at
            // (20, 100) copies Rect(20, 100, 320, 300).
            PixelCopy.request(window, Rect(location[0], location[1], location[0] + view.width, location[1] + view.height), bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        bitmapCallback(bitmap)
                    } else {
                        bitmapCallback(bitmap)
                    }
                }, handler)

        } catch (e: Exception) {
            e.printStackTrace()
            // Even after an exception the callback still fires, with a fresh blank bitmap of the
            // view's size.
            val bitmapNull = Bitmap.createBitmap(view.width,
                view.height, Bitmap.Config.ARGB_8888)
            bitmapCallback(bitmapNull)
        }
    }
}

/**
 * Each layer is drawn at (0, 0) on a white 1500 by 2000 canvas as soon as its load finishes.
 * Overlap order therefore follows completion order rather than list order.
 */
fun createTemplateUri(id: Long, browsLine: Int, eyeLine: Int, faceLine: Int, hairLine: Int, mouthLine: Int, noseLine: Int, context: Context, onLoadComplete: (Uri) -> Unit) {
    val res = listOf (browsLine, eyeLine, faceLine, hairLine, mouthLine, noseLine,
        if (faceLine == R.drawable.line_face_m_1 || faceLine == R.drawable.line_face_m_2) R.drawable.line_body_m_1 else R.drawable.line_body)
    val bitmap = Bitmap.createBitmap(1500, 2000, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    val canvas = Canvas(bitmap)
    var uri: Uri? = null
    var loadedCount = 0

    res.forEach { lineRes ->
        loadBitmap(lineRes, context) { loadedBitmap ->
            canvas.drawBitmap(loadedBitmap, 0f, 0f, null)
            // onLoadComplete runs once, after the seventh load has been drawn and the file saved.
            loadedCount++
            uri = getUriIfAllLoaded(loadedCount, bitmap, context, id)
            if (uri != null) onLoadComplete(uri!!)
        }
    }
}

// Saves the template once all seven line layers have been drawn.
private fun getUriIfAllLoaded(loadedCount: Int, bitmap: Bitmap?, context: Context, id: Long): Uri? {
    if (bitmap == null) return null
    return if (loadedCount == 7) {
        saveImageToInternalStorage(context, bitmap, id, true)
    } else {
        null
    }
}

/**
 * Loads with a 1500 by 2000 size override. A failed load never calls bitmapLoaded, so
 * createTemplateUri's count stays below seven and onLoadComplete is not called.
 */
private fun loadBitmap(lineRes: Int, context: Context, bitmapLoaded: (Bitmap) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(lineRes)
        .apply(RequestOptions().override(1500, 2000))
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

fun deleteBitmapByUri(uri: Uri): Boolean {
    return File(uri.toString()).delete()
}

/*
 * Builds, captures, saves and deletes bitmap images in app-private storage. createTemplateUri
 * loads seven line drawables through Glide on the main thread and draws each onto one white
 * 1500x2000 canvas as it arrives. After the seventh arrives, it saves the canvas as a JPEG and
 * passes that file's Uri to the caller. createBitmapFromView copies a view's on-screen pixels from
 * its hosting Activity's window through PixelCopy. Saved files are named by Uris holding their
 * absolute path, which deleteBitmapByUri turns back into a File.
 */
package com.dorlera.makeupdesign.miniature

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
import androidx.annotation.DrawableRes
import com.dorlera.makeupdesign.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

const val MALE_TEMPLATE_ID = 7L

/**
 * The file name depends only on id and kind, so saving again replaces the earlier file; for
 * example, id 3 as a template becomes template-3.jpg in the private images directory.
 */
fun saveImageToInternalStorage(context: Context, bitmap: Bitmap, id: Long, isTemplate: Boolean): Uri {
    // Get the context wrapper instance
    val wrapper = ContextWrapper(context)

    // Initializing a new file
    // The bellow line returns a directory in internal storage
    var file = wrapper.getDir("images", Context.MODE_PRIVATE)

    file = File(file, if (isTemplate) "template-$id.jpg" else "face-$id.jpg")

    if (file.exists()) {
        // The Uri is just the absolute path, which is the form deleteBitmapByUri reads back.
        deleteBitmapByUri(Uri.parse(file.absolutePath))
    }

    val out = FileOutputStream(file)

    // Quality 100 is JPEG's highest setting; JPEG keeps no transparency.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

    out.flush()

    out.close()

    // Parse the saved file path to uri
    return Uri.parse(file.absolutePath)
}

/**
 * Follows baseContext through nested wrappers until it finds an Activity, and returns null if the
 * chain ends anywhere else.
 */
fun Context?.getActivity(): Activity? = when (this) {
    null -> null
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun createBitmapFromView(
    view: View,
    context: Context,
    bitmapCallback: (Bitmap) -> Unit,

) {
    // The copy rectangle is the view's bounds at its position in the window, so the bitmap gets
    // exactly the view's area as drawn.
    var bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    view.getLocationInWindow(location)
    // The !! throws if the context has no Activity. The result comes on the main looper, and the
    // callback runs only on SUCCESS, so any other result reaches no one.
    PixelCopy.request(
        context.getActivity()?.window!!,
        Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        ),
        bitmap,
        { copyResult ->
            if (copyResult == PixelCopy.SUCCESS
            ) {
                bitmapCallback(bitmap)
            }
            // possible to handle other result codes ...
        },
        Handler(Looper.getMainLooper())
    )
}

fun createTemplateUri(
    id: Long, @DrawableRes browsDrawable: Int, @DrawableRes eyeDrawable: Int,
    @DrawableRes faceDrawable: Int, @DrawableRes hairDrawable: Int,
    @DrawableRes mouthDrawable: Int, @DrawableRes noseDrawable: Int,
    context: Context, onLoadComplete: (Uri) -> Unit
) {
    var countOfSuccess = 0
    // Every layer is drawn at 0,0 on this canvas, and loadBitmap asks for each at 1500x2000 so
    // that they line up.
    val bitmap = Bitmap.createBitmap(1500, 2000, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    val canvas = Canvas(bitmap)
    var uri: Uri? = null
    // The faces line_face_m_1 and line_face_m_2 get the line_body_m_1 outline; any other face gets
    // line_body.
    val bodyLine = when (faceDrawable) {
        R.drawable.line_face_m_1, R.drawable.line_face_m_2 -> R.drawable.line_body_m_1
        else -> R.drawable.line_body
    }
    // Layers are drawn in the order their loads finish, which can differ from list order.
    listOf(
        browsDrawable,
        eyeDrawable,
        faceDrawable,
        hairDrawable,
        mouthDrawable,
        noseDrawable,
        bodyLine
    ).forEach { line ->
        loadBitmap(line, context) { loaded ->
            canvas.drawBitmap(loaded, 0f, 0f, null)
            countOfSuccess += 1
            // Only the seventh finished load yields a Uri; earlier ones give null, so
            // onLoadComplete fires once.
            uri = getUriIfAllLoaded(countOfSuccess, bitmap, context, id)
            uri?.let(onLoadComplete)
        }
    }
}

/**
 * The 7 matches the seven layers in createTemplateUri's list: counts 1 to 6 give null, and 7 saves
 * template-<id>.jpg.
 */
private fun getUriIfAllLoaded(count: Int, bitmap: Bitmap?, context: Context, id: Long): Uri? =
    bitmap?.let {
        if (count == 7) saveImageToInternalStorage(
            context,
            bitmap,
            id,
            true
        ) else null
    }

private fun loadBitmap(resourceId: Int, context: Context, bitmapLoaded: (Bitmap) -> Unit) {
    // Glide starts loads only on the main thread; callers run on IO dispatchers.
    Handler(Looper.getMainLooper()).post { Glide.with(context)
        .asBitmap()
        .load(resourceId)
        .apply(RequestOptions().override(1500, 2000))
        .into(object : CustomTarget<Bitmap>() {
            // Nothing to release here, because each loaded bitmap is drawn onto the canvas as soon
            // as the callback gets it.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                bitmapLoaded(resource)
            }
        }) }
}

/**
 * Reads the Uri's string as a file path, which holds for Uris made by saveImageToInternalStorage.
 * Returns false when no file was deleted.
 */
fun deleteBitmapByUri(uri: Uri): Boolean {
    val file = File(uri.toString())
    return file.delete()
}

package com.dorlera.makeupdesign.presentation.screen_makeup

import android.graphics.Bitmap
import android.net.Uri

/**
 * Преобразует полученный битмап в URI через модель и передаёт его в result.
 * */
internal class BitmapUriCallback(
    private val result: (Uri) -> Unit,
    private val model: MakeupViewModel,
) : (Bitmap) -> Unit {
    /**
     * Called once per bitmap; the conversion runs on the calling thread before result receives the
     * Uri.
     */
    override fun invoke(bitmap: Bitmap) {
        result(model.BitmapToUri(bitmap))
    }
}

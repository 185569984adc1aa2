/*
 * Reacts to each emitted bitmap by updating the makeup fragment's AI background, loader and error
 * screens through its binding.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.graphics.Bitmap
import android.view.View

import com.dorlera.makeupdesign.R

import kotlinx.coroutines.flow.FlowCollector

internal class BitmapCollector(private val fragment: MakeupFragment) : FlowCollector<Bitmap?> {
    override suspend fun emit(value: Bitmap?) {
        if (value != null) {
            // The bitmap is shown only while the inner navigation is on the AI prompt list, and
            // only that case also hides the error screens; any other destination hides the
            // background but still drops the loader.
            if (fragment.innerNavigation.currentDestination?.id == R.id.fragmentAiPromtList) {
                fragment.binding.aiBackground.setImageBitmap(value)
                fragment.binding.aiBackground.visibility = View.VISIBLE
                fragment.binding.loaderLayout.visibility = View.GONE
                fragment.binding.blockScreenInternetError.visibility = View.GONE
                fragment.binding.blockScreenServerError.visibility = View.GONE
            } else {
                fragment.binding.aiBackground.visibility = View.GONE
                fragment.binding.loaderLayout.visibility = View.GONE
            }
        } else {
            fragment.binding.aiBackground.visibility = View.GONE
            fragment.binding.loaderLayout.visibility = View.GONE
        }
    }
}

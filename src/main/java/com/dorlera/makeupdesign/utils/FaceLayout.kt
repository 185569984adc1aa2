/*
 * A FrameLayout that shrinks one side of the space its parent offers so it fits a fixed 3:4
 * width-to-height box. It then passes those exact sizes down, so children measure against the
 * fitted box.
 */
package com.dorlera.makeupdesign.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FaceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    FrameLayout(context, attrs, defStyleAttr) {

    // Keeps the layout at a 1500 x 2000 (width x height) aspect ratio within the given bounds
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Example: 600 x 1000 available gives 800, which fits, so the result is 600 x 800. With
        // 900 x 1000 it gives 1200, too tall, so the width becomes 750. Integer division
        // truncates.
        val calculatedHeight = width * 2000 / 1500

        if (calculatedHeight > height) {
            width = height * 1500 / 2000
        } else {
            height = calculatedHeight
        }
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY
            )
        )
    }
}

/*
 * Frame layout that measures itself as the largest 3:4 width-to-height box fitting the size its
 * parent offers. It then lets FrameLayout measure its children against that exact size.
 */
package com.example.makeupdesign.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FaceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Fits the largest 1500:2000 (width:height) box into the available space.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val originalHeight = MeasureSpec.getSize(heightMeasureSpec)

        val calculatedHeight = originalWidth * 2000 / 1500
        val finalWidth: Int
        val finalHeight: Int

        // Height-bound case: an offer of 1200 by 1000 wants a height of 1600, so the width shrinks
        // to 750 and the height stays 1000. An offer of 1080 by 1920 yields 1080 by 1440 instead.
        // Integer division truncates.
        if (calculatedHeight > originalHeight) {
            finalWidth = originalHeight * 1500 / 2000
            finalHeight = originalHeight
        } else {
            finalWidth = originalWidth
            finalHeight = calculatedHeight
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
        )
    }
}

/*
 * Converts between dp and px using the system display density; the Int forms truncate, so 10.dp at
 * density 2.75 is 27.
 */
package com.dorlera.makeupdesign.data.face

import android.content.res.Resources

val Int.dp: Int
get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.pxToDp: Int
get() = (this.toFloat() / Resources.getSystem().displayMetrics.density).toInt()

val Float.dp: Float
get() = (this * Resources.getSystem().displayMetrics.density)

val Float.pxToDp: Float
get() = (this / Resources.getSystem().displayMetrics.density)

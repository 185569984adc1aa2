/*
 * View and device helpers: converting dp counts to pixels, sliding a terms panel and its button
 * together, and reading the device's Android ID.
 */
package com.dorlera.makeupdesign.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.view.View

/**
 * Uses the system display density and truncates, so 10 at density 2.75 gives 27.
 */
val Int.toPx
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun showTerms(terms: View, button: View, isShow: Boolean) {
    // Showing moves both views from rest up by the panel's height over 250 ms; hiding runs the
    // same path back down.
    val startPosition = if (isShow) 0f else (-(terms.height)).toFloat()
    val endPosition = if(isShow) (-(terms.height)).toFloat() else 0f
    val animator = ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, startPosition, endPosition)
    animator.duration = 250
    animator.start()
    val textAnimator = ObjectAnimator.ofFloat(terms, View.TRANSLATION_Y, startPosition, endPosition)
    textAnimator.duration = 250
    textAnimator.start()
}

fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

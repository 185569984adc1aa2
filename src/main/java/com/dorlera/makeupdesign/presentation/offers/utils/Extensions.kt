/*
 * Opens the privacy and terms pages in an external viewer, and adds a Compose click modifier that
 * ignores taps arriving too soon after the previous one; the modifier wraps the click in
 * debounced, whose timestamp lives in remembered state.
 */
package com.dorlera.makeupdesign.presentation.offers.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Context.openPrivacy(
    privacyUrl: String = "https://company.example/privacy"
) {
    // If no app handles the view intent, the ActivityNotFoundException is caught and printed, so
    // the call does nothing instead of crashing.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.openTos(
    tosUrl: String = "https://company.example/tos"
) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(tosUrl)))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Modifier.debounceClickable(
    debounceTime: Long = 1000L,
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each modified element its own remembered timestamp, and the 1000 ms default
    // here replaces the 500 ms default of debounced.
    val debouncedClick = debounced(debounceTime = debounceTime, onClick = onClick)
    clickable(onClick = remember(debouncedClick) { { debouncedClick() } })
}

// Runs onClick only if more than debounceTime ms have passed since the previous call.
@Composable
fun debounced(onClick: () -> Unit, debounceTime: Long = 500L): () -> Unit {
    var lastTimeClicked by remember { mutableStateOf(0L) }
    return {
        val now = SystemClock.uptimeMillis()
        if (now - lastTimeClicked > debounceTime) onClick()
        // Skipped calls also move the timestamp, so with 500 ms, calls at t, t+300 and t+600 run
        // onClick only at t.
        lastTimeClicked = now
    }
}

/*
 * Shares an image by putting its URI into the given intent and opening the system chooser with a
 * localized title.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.content.Intent
import android.net.Uri
import com.dorlera.makeupdesign.R

internal class ShareImageCallback(
    private val intent: Intent,
    private val fragment: MakeupFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // This changes the intent it was given, so a reused intent keeps this stream extra.
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        fragment.startActivity(
            Intent.createChooser(
                intent,
                fragment.getString(R.string.share_title)
            )
        )
    }
}

/*
 * Callback that turns a delivered Uri into the fixed template with id 8 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback8(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 7, one above the 6 shared by the other five features.
        TemplateEntity(
            id = 8L,
            browsType = 6,
            eyeType = 6,
            faceType = 7,
            hairType = 6,
            mouthType = 6,
            noseType = 6,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

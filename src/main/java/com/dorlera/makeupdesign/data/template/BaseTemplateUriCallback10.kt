/*
 * Callback that turns a delivered Uri into the fixed template with id 10 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback10(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 9, one above the 8 shared by the other five features.
        TemplateEntity(
            id = 10L,
            browsType = 8,
            eyeType = 8,
            faceType = 9,
            hairType = 8,
            mouthType = 8,
            noseType = 8,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

/*
 * Callback that turns a delivered Uri into the fixed template with id 2 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback2(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 13, one above the 12 shared by the other five features.
        TemplateEntity(
            id = 2L,
            browsType = 12,
            eyeType = 12,
            faceType = 13,
            hairType = 12,
            mouthType = 12,
            noseType = 12,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

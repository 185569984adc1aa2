/*
 * Callback that turns a delivered Uri into the fixed template with id 6 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback6(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 14, one above the 13 shared by the other five features.
        TemplateEntity(
            id = 6L,
            browsType = 13,
            eyeType = 13,
            faceType = 14,
            hairType = 13,
            mouthType = 13,
            noseType = 13,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

/*
 * Callback that turns a delivered Uri into the fixed template with id 1 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback1(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 12, one above the 11 shared by the other features; invoke returns Unit, so
        // only onTemplateComplete sees the entity.
        TemplateEntity(
            id = 1L,
            browsType = 11,
            eyeType = 11,
            faceType = 12,
            hairType = 11,
            mouthType = 11,
            noseType = 11,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

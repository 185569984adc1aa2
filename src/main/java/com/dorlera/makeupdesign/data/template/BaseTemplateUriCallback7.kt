/*
 * Callback that turns a delivered Uri into the fixed template with id 7 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback7(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 15, one above the 14 shared by the other five features.
        TemplateEntity(
            id = 7L,
            browsType = 14,
            eyeType = 14,
            faceType = 15,
            hairType = 14,
            mouthType = 14,
            noseType = 14,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

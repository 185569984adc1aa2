/*
 * Callback that turns a delivered Uri into the fixed template with id 12 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback12(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 11, one above the 10 shared by the other five features.
        TemplateEntity(
            id = 12L,
            browsType = 10,
            eyeType = 10,
            faceType = 11,
            hairType = 10,
            mouthType = 10,
            noseType = 10,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

/*
 * Callback that turns a delivered Uri into the fixed template with id 9 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback9(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 8, one above the 7 shared by the other five features.
        TemplateEntity(
            id = 9L,
            browsType = 7,
            eyeType = 7,
            faceType = 8,
            hairType = 7,
            mouthType = 7,
            noseType = 7,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

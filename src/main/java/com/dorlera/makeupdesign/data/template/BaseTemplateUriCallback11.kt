/*
 * Callback that turns a delivered Uri into the fixed template with id 11 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback11(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // Face type is 10, one above the 9 shared by the other five features.
        TemplateEntity(
            id = 11L,
            browsType = 9,
            eyeType = 9,
            faceType = 10,
            hairType = 9,
            mouthType = 9,
            noseType = 9,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

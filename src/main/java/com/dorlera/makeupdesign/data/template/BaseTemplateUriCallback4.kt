/*
 * Callback that turns a delivered Uri into the fixed template with id 4 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback4(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // All six feature types are equal at 2, like templates 3 and 5 and unlike the rest.
        TemplateEntity(
            id = 4L,
            browsType = 2,
            eyeType = 2,
            faceType = 2,
            hairType = 2,
            mouthType = 2,
            noseType = 2,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

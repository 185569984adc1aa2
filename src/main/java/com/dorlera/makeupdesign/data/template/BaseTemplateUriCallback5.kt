/*
 * Callback that turns a delivered Uri into the fixed template with id 5 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback5(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // All six feature types are equal at 3, like templates 3 and 4 and unlike the rest.
        TemplateEntity(
            id = 5L,
            browsType = 3,
            eyeType = 3,
            faceType = 3,
            hairType = 3,
            mouthType = 3,
            noseType = 3,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

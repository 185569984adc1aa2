/*
 * Callback that turns a delivered Uri into the fixed template with id 3 and hands it to
 * onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class BaseTemplateUriCallback3(
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // All six feature types are 1, unlike templates 1, 2 and 6 to 12, whose face type is one
        // higher.
        TemplateEntity(
            id = 3L,
            browsType = 1,
            eyeType = 1,
            faceType = 1,
            hairType = 1,
            mouthType = 1,
            noseType = 1,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

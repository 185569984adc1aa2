/*
 * Builds the template placed one past lastTemplateId, with the feature types of template 8, around
 * a delivered Uri and hands it to onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class UpdatedTemplateUriCallback1(
    private val lastTemplateId: Long,
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // The id is fixed at construction, so lastTemplateId 12 gives id 13.
        TemplateEntity(
                id = lastTemplateId + 1,
                browsType = 6,
                eyeType = 6,
                faceType = 7,
                hairType = 6,
                mouthType = 6,
                noseType = 6,
                uri = uri,
            ).also(onTemplateComplete)
    }
}

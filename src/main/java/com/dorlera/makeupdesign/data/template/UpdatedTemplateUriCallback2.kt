/*
 * Builds the template placed two past lastTemplateId, with the feature types of template 9, around
 * a delivered Uri and hands it to onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class UpdatedTemplateUriCallback2(
    private val lastTemplateId: Long,
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // The id is fixed at construction, so lastTemplateId 12 gives id 14.
        TemplateEntity(
                id = lastTemplateId + 2,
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

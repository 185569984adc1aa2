/*
 * Builds the template placed five past lastTemplateId, with the feature types of template 12,
 * around a delivered Uri and hands it to onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class UpdatedTemplateUriCallback5(
    private val lastTemplateId: Long,
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // The id is fixed at construction, so lastTemplateId 12 gives id 17.
        TemplateEntity(
                id = lastTemplateId + 5,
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

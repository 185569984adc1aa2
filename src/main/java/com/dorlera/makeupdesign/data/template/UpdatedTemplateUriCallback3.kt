/*
 * Builds the template placed three past lastTemplateId, with the feature types of template 10,
 * around a delivered Uri and hands it to onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class UpdatedTemplateUriCallback3(
    private val lastTemplateId: Long,
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // The id is fixed at construction, so lastTemplateId 12 gives id 15.
        TemplateEntity(
                id = lastTemplateId + 3,
                browsType = 8,
                eyeType = 8,
                faceType = 9,
                hairType = 8,
                mouthType = 8,
                noseType = 8,
                uri = uri,
            ).also(onTemplateComplete)
    }
}

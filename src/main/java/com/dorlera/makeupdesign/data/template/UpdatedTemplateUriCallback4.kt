/*
 * Builds the template placed four past lastTemplateId, with the feature types of template 11,
 * around a delivered Uri and hands it to onTemplateComplete.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal class UpdatedTemplateUriCallback4(
    private val lastTemplateId: Long,
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // The id is fixed at construction, so lastTemplateId 12 gives id 16.
        TemplateEntity(
                id = lastTemplateId + 4,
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

/*
 * Builds a new template that copies the six feature types of an existing one, attaches the
 * delivered Uri and takes its id from a shared counter.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri
import kotlin.jvm.internal.Ref

internal class NewTemplateUriCallback(
    private val lastId: Ref.LongRef,
    private val index: Int,
    private val template: TemplateEntity,
    private val onTemplateComplete: (TemplateEntity) -> Unit,
) : ((Uri) -> Unit) {
    override fun invoke(uri: Uri) {
        // lastId is read when the Uri arrives, not at construction, so with lastId 20 and index 3
        // the id is 23.
        TemplateEntity(
            id = lastId.element + index,
            browsType = template.browsType,
            eyeType = template.eyeType,
            faceType = template.faceType,
            hairType = template.hairType,
            mouthType = template.mouthType,
            noseType = template.noseType,
            uri = uri,
        ).also(onTemplateComplete)
    }
}

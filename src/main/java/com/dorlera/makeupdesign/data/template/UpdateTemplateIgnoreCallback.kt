/*
 * Uri callback that accepts a Uri and does nothing with it.
 */
package com.dorlera.makeupdesign.data.template

import android.net.Uri

internal object UpdateTemplateIgnoreCallback : ((Uri) -> Unit) {
    override fun invoke(p: Uri) = Unit
}

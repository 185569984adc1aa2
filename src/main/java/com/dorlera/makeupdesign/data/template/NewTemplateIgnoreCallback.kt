/*
 * Template callback that accepts an entity and does nothing with it.
 */
package com.dorlera.makeupdesign.data.template

internal object NewTemplateIgnoreCallback : ((TemplateEntity) -> Unit) {
    override fun invoke(p1: TemplateEntity) = Unit
}

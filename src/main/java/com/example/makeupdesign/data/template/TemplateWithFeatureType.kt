/*
 * Pairs a template with its feature-type rows and defines identity by type numbers only, so two
 * instances whose other template fields differ still compare equal when all their types match.
 */
package com.example.makeupdesign.data.template

data class TemplateWithFeatureType(
    val template: TemplateEntity,
    val templateFeatureTypes: List<TemplateFeatureType>
){

    /**
     * hashCode and equals both use only the type fields of the template and list; keep both
     * in step when changing either.
     */
    override fun hashCode(): Int {
        // Both lists hash in order, so the same feature types in a different order give a
        // different hash, which matches equals below.
        return listOf(
            template.browsType, template.eyeType, template.faceType, template.featureType,
            template.hairType, template.mouthType, template.noseType
        ).hashCode() * 31 + templateFeatureTypes.map { it.featureType }.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateWithFeatureType) return false
        if (template.browsType != other.template.browsType) return false
        if (template.eyeType != other.template.eyeType) return false
        if (template.faceType != other.template.faceType) return false
        if (template.featureType != other.template.featureType) return false
        if (template.hairType != other.template.hairType) return false
        if (template.mouthType != other.template.mouthType) return false
        if (template.noseType != other.template.noseType) return false
        // Compares feature types element by element in order, so duplicates count and [1, 2] does
        // not equal [2, 1].
        if (templateFeatureTypes.map { it.featureType } != other.templateFeatureTypes.map{it.featureType}) return false
        return true
    }
}

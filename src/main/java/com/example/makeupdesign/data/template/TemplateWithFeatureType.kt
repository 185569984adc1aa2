package com.example.makeupdesign.data.template

data class TemplateWithFeatureType(
    val template: TemplateEntity,
    val templateFeatureTypes: List<TemplateFeatureType>
){

    /**
     * hashCode uses whole template and list, while equals compares only type fields, so equal
     * objects can hash differently; keep both in step before using this as a map key.
     */
    override fun hashCode(): Int {
        return template.hashCode() * 31 + templateFeatureTypes.hashCode()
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
        // List order matters: the same feature types in another order count as unequal.
        if (templateFeatureTypes.map { it.featureType } != other.templateFeatureTypes.map{it.featureType}) return false
        return true
    }
}

/*
 * Room query result that pairs a TemplateEntity with the TemplateFeatureType rows whose
 * TEMPLATE_ID column matches the entity's id column. Equality compares the face-part types and
 * feature types, not the whole entity.
 */
package com.dorlera.makeupdesign.data.template

import androidx.room.Embedded
import androidx.room.Relation

data class TemplateWithFeatureType(
    @Embedded val template: TemplateEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = TemplateFeatureType.TEMPLATE_ID
    )
    val templateFeatureTypes: List<TemplateFeatureType>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateWithFeatureType) return false

        // Only these seven part fields are compared, so entities that differ in other columns,
        // such as id, still count as equal.
        if (template.browsType != other.template.browsType) return false
        if (template.eyeType != other.template.eyeType) return false
        if (template.faceType != other.template.faceType) return false
        if (template.featureType != other.template.featureType) return false
        if (template.hairType != other.template.hairType) return false
        if (template.mouthType != other.template.mouthType) return false
        if (template.noseType != other.template.noseType) return false

        val listFeatureType = templateFeatureTypes.map { it.featureType }
        val listOtherFeatureType = other.templateFeatureTypes.map { it.featureType }
        // The list comparison is order-sensitive, so features A,B and B,A make the objects
        // unequal.
        if (listFeatureType != listOtherFeatureType) return false

        return true
    }

    /**
     * The hash covers the template's face parts and the feature types, which equals compares.
     */
    override fun hashCode(): Int {
        var result = template.hashCode()
        // The list hash depends on element order, as the equals check does.
        result = 31 * result + templateFeatureTypes.map { it.featureType }.hashCode()
        return result
    }
}

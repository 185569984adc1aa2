package com.dorlera.makeupdesign.data.template

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key allows one row per template and feature type pair.
 */
@Entity(
    tableName = "templateFeatureType",
    primaryKeys = [TemplateFeatureType.TEMPLATE_ID, "featureType"],
)
data class TemplateFeatureType(
    @ColumnInfo(name = TEMPLATE_ID)
    var templateId: Long = 0L,
    @ColumnInfo(name = "featureType")
    var featureType: Int = 0
) {
    companion object {
        /**
         * Relation key: the template's id stored in each of its feature-type rows.
         */
        const val TEMPLATE_ID = "templateId"
    }
}

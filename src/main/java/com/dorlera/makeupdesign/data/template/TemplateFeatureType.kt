package com.dorlera.makeupdesign.data.template

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key allows one row per template and feature type pair.
 */
@Entity(
    tableName = "templates_feature_types",
    primaryKeys = ["template_id", "feature_type"],
)
data class TemplateFeatureType(
    @ColumnInfo(name = "template_id")
    var templateId: Long = 0L,
    @ColumnInfo(name = "feature_type")
    var featureType: Int = 0
)

/*
 * Join row linking a template id to one feature type; the composite key forbids duplicate pairs.
 */
package com.example.makeupdesign.data.template

import androidx.room.Entity

@Entity(
    tableName = "templateFeatureType",
    primaryKeys = ["templateId","featureType"]
)
data class TemplateFeatureType(
    var templateId: Long = 0,
    var featureType: Int = 0
)

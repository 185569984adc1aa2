/*
 * Room row for one saved face, holding type numbers per feature, embedded fill colours, an
 * optional image Uri and the ordered list of drawing strokes.
 */
package com.dorlera.makeupdesign.data.face

import android.net.Uri

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dorlera.makeupdesign.utils.dateToTimestamp

import java.util.Calendar

@Entity(tableName = "faceDatabase")
data class FaceEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var id: Long = 0,
        @ColumnInfo(name = "lastUpdateDate")
        var lastUpdateDate: Long = Calendar.getInstance().time.dateToTimestamp,
        @ColumnInfo(name = "brownType")
        var brownType: Int = 0,
        @ColumnInfo(name = "eyeType")
        var eyeType: Int = 0,
        @ColumnInfo(name = "faceType")
        var faceType: Int = 0,
        @ColumnInfo(name = "featureType")
        var featureType: Int = 0,
        @ColumnInfo(name = "hairType")
        var hairType: Int = 0,
        @ColumnInfo(name = "mouthType")
        var mouthType: Int = 0,
        @ColumnInfo(name = "noseType")
        var noseType: Int = 0,
        @Embedded
        var fill: DataFill? = DataFill(),
        @ColumnInfo(name = "uri")
        var uri: Uri? = null,
        @ColumnInfo(name = "listOfActions")
        var listOfActions: MutableList<DataLines> = mutableListOf(DataLines(width = 0, isDrawed = -1))
)

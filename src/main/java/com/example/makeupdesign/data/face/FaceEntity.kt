/*
 * Defines the faces_table row for one saved face: per-feature type numbers, an update timestamp,
 * fill colours, an image Uri and drawn actions.
 */
package com.example.makeupdesign.data.face

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.makeupdesign.utils.getDateToTimestamp
import java.util.Calendar

/**
 * fill, uri and listOfActions are not SQLite types, so Room stores them through registered type
 * converters. A new entity starts with one DataLines of width 0 and isDrawed -1, and its timestamp
 * is taken at construction.
 */
@Entity(tableName = "faces_table")
data class FaceEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,

    @ColumnInfo(name = "last_update_date") var lastUpdateDate: Long = getDateToTimestamp(Calendar.getInstance().time),
    @ColumnInfo(name = "brown_type") var brownType: Int = 0,
    @ColumnInfo(name = "eye_type") var eyeType: Int = 0,
    @ColumnInfo(name = "face_type") var faceType: Int = 0,
    @ColumnInfo(name = "feature_type") var featureType: Int = 0,
    @ColumnInfo(name = "hair_type") var hairType: Int = 0,
    @ColumnInfo(name = "mouth_type") var mouthType: Int = 0,
    @ColumnInfo(name = "nose_type") var noseType: Int = 0,

    @ColumnInfo(name = "fill") var fill: DataFill? = DataFill(),
    @ColumnInfo(name = "uri") var uri: Uri? = null,
    @ColumnInfo(name = "list_of_actions") var listOfActions: MutableList<DataLines> = mutableListOf(DataLines(width = 0, isDrawed = -1)),
)

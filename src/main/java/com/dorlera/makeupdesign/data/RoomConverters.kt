package com.dorlera.makeupdesign.data

import android.net.Uri
import androidx.room.TypeConverter
import com.dorlera.makeupdesign.data.face.DataLines

class RoomConverters {
    /**
     * Методы, преобразовывающие сложные обьекты в строку, и обратно
     * для хранения в БД
     */

    @TypeConverter
    fun fromStringToMutableList(value: String): MutableList<DataLines> {
        // Each entry ends with ";;"; text after the last ";;" is dropped, so an empty string gives
        // an empty list.
        val list: MutableList<DataLines> = mutableListOf()
        var s = value
        // The do block runs once even with no ";;" and adds nothing then.
        do {
            if (s.contains(";;")) {
                val line = s.substringBefore(";;")
                s = s.substringAfter(";;")
                list.add(line.getDecodeDataLine())
            }
        } while (s.contains(";;"))
        return list
    }

    @TypeConverter
    fun fromMutableList(list: MutableList<DataLines>): String {
        // Relies on DataLines.toString producing the ";;"-terminated form that the decoder reads
        // back.
        var s = ""
        for (i in list) {
            s += i
        }
        return s
    }


    @TypeConverter
    fun fromStringToUri(value: String?): Uri? {
        return value?.takeIf { it != "null" }?.let { Uri.parse(it) }
    }

    /**
     * A null Uri is stored as the text "null", not as SQL NULL.
     */
    @TypeConverter
    fun fromUri(uri: Uri?): String {
        return uri.toString()
    }
}

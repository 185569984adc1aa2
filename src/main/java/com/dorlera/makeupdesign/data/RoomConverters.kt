/*
 * Converts lists of DataLines and Uri values to and from the text Room stores, keeping a null Uri
 * as the string "null".
 */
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
        val list: MutableList<DataLines> = mutableListOf()
        var rest = value
        // Each record must end in ";;", and any text after the last one is dropped. An empty
        // string gives an empty list; "a;;b;;" gives records a and b.
        do {
            if (rest.contains(";;")) {
                val line = rest.substringBefore(";;")
                rest = rest.substringAfter(";;")
                list.add(line.getDecodeDataLine())
            }
        } while (rest.contains(";;"))
        return list
    }

    @TypeConverter
    fun fromMutableList(list: MutableList<DataLines>): String {
        var text = ""
        // No separator is added here, so the ";;" ends the reader splits on must come from each
        // DataLines' string form.
        for (line in list) {
            text += line
        }
        return text
    }


    @TypeConverter
    fun fromStringToUri(value: String?): Uri? {
        return value?.takeIf { it != "null" }?.let { Uri.parse(it) }
    }

    @TypeConverter
    fun fromUri(uri: Uri?): String {
        // A null uri becomes "null", which fromStringToUri maps back to null.
        return uri.toString()
    }
}

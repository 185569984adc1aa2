/*
 * Converts stored text to and from a List of DataLines, split on the ';;' marker. It also converts
 * Uri to and from text, where a null Uri is stored as the string "null".
 */
package com.example.makeupdesign.data

import android.net.Uri
import androidx.room.TypeConverter

import com.example.makeupdesign.data.face.DataLines

class RoomConverters {
    @TypeConverter
    fun fromStringToMutableList(value: String): List<DataLines>{
        // Each piece before a ';;' is decoded, and text after the last ';;' is dropped. Example:
        // "a;;b;;c" gives two entries and "" gives an empty list. fromMutableList joins with no
        // separator, so a round trip needs each element's string form to end with ';;'.
        var tempString = value
        val allData = mutableListOf<DataLines>()
        do {
            if (tempString.contains(";;")){
                val addList = tempString.substringBefore(";;")
                tempString = tempString.substringAfter(";;")
                allData.add(getDecodeDataLine(addList))
            }
        }while (tempString.contains(";;"))
        return allData
    }

    @TypeConverter
    fun fromMutableList(list: List<DataLines>): String{
        var tempString = ""
        list.forEach {keys ->
            tempString += "$keys"
        }
        return tempString
    }

    @TypeConverter
    fun fromStringToUri(value: String?): Uri? {
        // Turns the "null" text, which fromUri writes for a null Uri, back into null.
        return value?.takeIf { it != "null" }?.let { Uri.parse(it) }
    }

    @TypeConverter
    fun fromUri(uri: Uri?): String  {
        return uri.toString()
    }
}

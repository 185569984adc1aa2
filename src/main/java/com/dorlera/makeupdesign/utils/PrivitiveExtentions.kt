/*
 * Extension helpers for small conversions: hex strings to Int and Int to two hex digits, clamping,
 * a three-state Boolean/Int mapping, splitting an AARRGGBB string into a Color,
 * Date/epoch-millisecond conversion, and a six-month check on dash-separated dates. The helpers
 * are independent of one another, and none holds state.
 */
package com.dorlera.makeupdesign.utils

import com.dorlera.makeupdesign.data.face.Color
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.text.substringAfter
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore

// Parses a hexadecimal string; null if any character is not a hex digit.
val String?.decimal: Int?
    get() {
        if (this == null) return null

        // Maps each character, ignoring case, to its digit value or null. For example, "1F" gives
        // [1, 15], which then folds to 1*16 + 15 = 31.
        return this.map {
            when(it.lowercaseChar()){
                '0' -> 0
                '1' -> 1
                '2' -> 2
                '3' -> 3
                '4' -> 4
                '5' -> 5
                '6' -> 6
                '7' -> 7
                '8' -> 8
                '9' -> 9
                'a' -> 10
                'b' -> 11
                'c' -> 12
                'd' -> 13
                'e' -> 14
                'f' -> 15
                else -> null
            }
        }
            .foldIndexed(0) { index, acc, i ->
                if (i == null) {
                    // This is a non-local return: one invalid digit makes the whole getter return
                    // null, not just this fold step.
                    return null
                }
                // Weights the digits most-significant first by 16^(length-1-index).
                acc + i * 16.0.pow(this.length - 1 - index).toInt()
            }
    }

val Int?.toSixteenString: String
    get() {
        if (this == null) return "null"
        // The high digit is this/16 and the low digit is the remainder, so 171 gives 10 and 11,
        // which is "ab".
        return "${(this / 16).toSixteenChar}${(this - (this/16) * 16).toSixteenChar}"
    }

private val Int.toSixteenChar: String
    get() {
        return when(this){
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> "3"
            4 -> "4"
            5 -> "5"
            6 -> "6"
            7 -> "7"
            8 -> "8"
            9 -> "9"
            10 -> "a"
            11 -> "b"
            12 -> "c"
            13 -> "d"
            14 -> "e"
            15 -> "f"
            else -> ""
        }
    }

/**
 * Clamps into the closed range between the two bounds, whichever order they are given in;
 * 15.inside(10, 0) returns 10.
 */
fun Int.inside(first: Int, second: Int): Int {
    return if(first <= second) {
        min(max(this, first), second)
    } else {
        min(max(this, second), first)
    }
}

/**
 * Encodes null as -1 so a Boolean? fits in an Int. The boolean property reverses this, turning any
 * value other than 0 or 1 into null.
 */
val Boolean?.integer: Int
    get() = when(this){
        null -> -1
        true -> 1
        false -> 0
    }

val Int.boolean: Boolean?
    get() = when (this) {
        0 -> false
        1 -> true
        else -> null
    }

/**
 * Expects at least eight characters in AARRGGBB order; a shorter string makes substring throw.
 */
val String.toMyColor: Color
    get() = Color(
        sAlpha = substring(0, 2),
        sRed = substring(2, 4),
        sGreen = substring(4, 6),
        sBlue = substring(6, 8)
    )

/**
 * Milliseconds since the epoch, which timestampToDate turns back into a Date.
 */
val Date.dateToTimestamp: Long
    get() = time

val Long.timestampToDate: Date
    get() = Date(this)

// Receiver is a date with year, month and day separated by '-'.
val String?.isHalfYearPassed: Boolean?
    get() {
        if(this.isNullOrEmpty())
            return null
        val now = Calendar.getInstance()
        val nowDateString = now.currentDayFull()
        // Each part must parse as an integer, or toInt throws NumberFormatException.
        val lastUpdatedYear = this.substringBefore('-').toInt()
        val nowYear = nowDateString.substringBefore('-').toInt()
        val lastUpdatedMonth = this.substringAfter('-').substringBefore('-').toInt()
        val nowMonth = nowDateString.substringAfter('-').substringBefore('-').toInt()
        val lastUpdatedDay = this.substringAfterLast('-').toInt()
        val nowDay = nowDateString.substringAfterLast('-').toInt()

        val yearDiff = nowYear - lastUpdatedYear
        val monthDiff = nowMonth - lastUpdatedMonth
        val dayDiff = nowDay - lastUpdatedDay

        // Example with last 2023-01-10: now 2023-07-11 gives monthDiff 6 and dayDiff 1, so true;
        // now 2023-07-10 gives dayDiff 0, so false. When yearDiff is 1, last 2022-10-05 and now
        // 2023-04-06 give monthDiff -6 and dayDiff 1, so true.
        return when {
            yearDiff > 1 -> true
            yearDiff == 0 -> monthDiff >= 6 && !(monthDiff == 6 && dayDiff <= 0)
            else -> monthDiff >= -6 && !(monthDiff == -6 && dayDiff <= 0)
        }
    }

/*
 * Moves a Calendar in place by days, weeks or months and formats it as display labels or date-time
 * strings. Month moves are built from week moves, and week moves from single-day add calls; the
 * name labels read month names and lengths from the index maps.
 */
package com.example.makeupdesign.utils

import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

// Moves by four weeks, then steps day by day to the same day of month,
// clamped to the length of the target month.
fun Calendar?.addMonth(addingCount: Int) {
    if (this == null) return
    repeat(abs(addingCount)) {
        val currentMonth = get(Calendar.MONTH)
        val currentDay = get(Calendar.DAY_OF_MONTH)
        // Each repetition moves one month, with the target day capped by the neighbouring month's
        // length. For example, going forward from day 31 of index 0 caps at 28, and four weeks
        // later the date lands on day 28, so the loop stops at once. Going back from day 31 of
        // index 2, four weeks back reaches day 3, and single steps walk back to day 28 of index 1.
        val amountDays = mapOfDaysInMonth[(currentMonth + addingCount.sign + 12) % 12] ?: 100
        val addingDays = min(currentDay, amountDays)
        addWeek(4 * addingCount.sign)
        while (get(Calendar.DAY_OF_MONTH) != addingDays) this.addDay(addingCount.sign)

    }
}

fun Calendar?.addWeek(addingCount: Int) {
    if (this == null) return
    repeat(abs(addingCount)) {
        this.addDay(7 * addingCount.sign)
    }
}

fun Calendar?.addDay(addingCount: Int) {
    if (this == null) return
    repeat(abs(addingCount)) {
        this.add(Calendar.DAY_OF_WEEK, addingCount.sign)
    }
}

fun Calendar.currentMonth(): String {
    return getString(
        get(Calendar.MONTH)
    ).toString()
}

fun Calendar.currentWeek(): String {
    // Mutates the receiver: it is moved to the first day of its own week before both labels are
    // read.
    this.set(Calendar.DAY_OF_WEEK, this.firstDayOfWeek)
    return "${this.getFirstDayOfWeekDayMonth()} - ${this.getLastDayOfWeekDayMonth()}"
}

fun Calendar.currentDay(): String {
    return "${this.get(Calendar.DAY_OF_MONTH)} ${getString(this.get(Calendar.MONTH))}"
}

fun Calendar.currentDayFull(): String {
    return "${this.get(Calendar.YEAR)}-${(this.get(Calendar.MONTH) + 1).twoNumbers}-${this.get(Calendar.DAY_OF_MONTH)}"
}

val Int.twoNumbers: String
    get() =
        if (this < 10) "0".plus(this) else "$this"

fun Calendar.getFirstDayOfWeekDayMonth(): String =
    "${get(Calendar.DAY_OF_MONTH)} ${getShortString(get(Calendar.MONTH))}"

/**
 * Week end is start plus six days and wraps past the month length. For example, day 28 of index 1
 * gives 34 - 28 = 6 with the next month's short name, and index 11 uses the 12 entry.
 */
fun Calendar.getLastDayOfWeekDayMonth(): String =
    if (get(Calendar.DAY_OF_MONTH) + 6 <= get(Calendar.MONTH).daysInMonth) {
        "${get(Calendar.DAY_OF_MONTH) + 6} ${getShortString(get(Calendar.MONTH))}"
    } else {
        "${get(Calendar.DAY_OF_MONTH) + 6 - get(Calendar.MONTH).daysInMonth} " +
                "${getShortString(get(Calendar.MONTH) + 1)}"
    }

fun getShortString(shortString: Int) = mapOfMonthsShort[shortString]

fun getString(string: Int) = mapOfMonths[string]

val Int.daysInMonth: Int
    get() = mapOfDaysInMonth[this] ?: 30

fun Calendar.currentDayEndFull(): String {
    return "${this.get(Calendar.YEAR)}-" +
            "${(this.get(Calendar.MONTH) + 1).twoNumbers}-${this.get(Calendar.DAY_OF_MONTH)} 23:59:59"
}

/*
 * Moves a Calendar by days, weeks or months and formats it as display or date strings. Day steps
 * are the base: addWeek and addMonth both work through repeated addDay calls. Every mover returns
 * early on a null calendar and does nothing for a count of zero. The formatting helpers read month
 * names and lengths from maps keyed by month index.
 */
package com.dorlera.makeupdesign.utils

import java.util.Calendar
import kotlin.math.sign

fun Calendar?.addMonth(addingCount: Int) {
    if (this == null) return
    var i = 0
    while (i < Math.abs(addingCount)) {
        val month = this[Calendar.MONTH]
        val day = this[Calendar.DAY_OF_MONTH]
        // Caps the day at the length of the month being entered. For example, month 11 with a
        // positive count looks up index 0, and month 0 with a negative count looks up 11. A
        // missing entry gives 100, which leaves the day uncapped.
        val maxDays = mapOfDaysInMonth[(month + 12 + addingCount.sign) % 12] ?: 100
        val ourDay = Math.min(day, maxDays)
        // Jump four weeks, then step day by day onto the target day of month
        addWeek(4 * addingCount.sign)
        while (this[Calendar.DAY_OF_MONTH] != ourDay) addDay(addingCount.sign)
        i++
    }
}

fun Calendar?.addWeek(addingCount: Int) {
    if (this == null) return
    var i = 0
    while (i < Math.abs(addingCount)) {
        addDay(7 * addingCount.sign)
        i++
    }
}

fun Calendar?.addDay(addingCount: Int) {
    if (this == null) return
    var i = 0
    while (i < Math.abs(addingCount)) {
        if (addingCount > 0) {
            // Each add call moves one day, carrying over into the next month or year.
            add(Calendar.DAY_OF_WEEK, 1)
        } else {
            add(Calendar.DAY_OF_WEEK, -1)
        }
        i++
    }
}

fun Calendar.currentMonth(): String {
    return this[Calendar.MONTH].string.toString()
}

fun Calendar.currentWeek(): String {
    // Moves this calendar itself to the first day of its week before formatting, so callers see it
    // changed.
    this[Calendar.DAY_OF_WEEK] = firstDayOfWeek
    return firstDayOfWeekDayMonth + " - " + lastDayOfWeekDayMonth
}

fun Calendar.currentDay(): String {
    return this[Calendar.DAY_OF_MONTH].toString() + " " + this[Calendar.MONTH].string
}

fun Calendar.currentDayFull(): String {
    // Only the month is zero-padded, so MONTH 2 and day 7 give year-03-7.
    return (this[Calendar.YEAR].toString() + "-"
            + (this[Calendar.MONTH] + 1).twoNumbers) + "-" + this[Calendar.DAY_OF_MONTH]
}

val Int.twoNumbers: String
    get() = if (this >= 10) this.toString() else "0$this"

val Calendar.firstDayOfWeekDayMonth: String
    get() = (this[Calendar.DAY_OF_MONTH].toString() + " "
            + this[Calendar.MONTH].shortString)

val Calendar.lastDayOfWeekDayMonth: String
    get() = if (this[Calendar.DAY_OF_MONTH] + 6 <= this[Calendar.MONTH].daysInMonth) {
        (this[Calendar.DAY_OF_MONTH] + 6).toString() + " " + this[Calendar.MONTH].shortString
    } else {
        (this[Calendar.DAY_OF_MONTH] + 6 - this[Calendar.MONTH].daysInMonth).toString() + " " +
                ((this[Calendar.MONTH] + 1) % 12).shortString
    }

val Int.shortString: String?
    get() = mapOfMonthsShort[this]

val Int.string: String?
    get() = mapOfMonths[this]

val Int.daysInMonth: Int
    get() = mapOfDaysInMonth[this] ?: 30

fun Calendar.currentDayEndFull(): String {
    return (this[Calendar.YEAR].toString() + "-"
            + (this[Calendar.MONTH] + 1).twoNumbers) + "-" + this[Calendar.DAY_OF_MONTH] + " 23:59:59"
}

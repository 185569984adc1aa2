/*
 * Lookup tables keyed by the zero-based Calendar.MONTH index give full names, short names and day
 * counts, plus a map from three-letter upper-case abbreviations to full names. The extra key 12
 * repeats January, so callers adding one to December's index still find an entry.
 */
package com.example.makeupdesign.utils

val mapOfMonths = mapOf(
    0 to "January",
    1 to "February",
    2 to "March",
    3 to "April",
    4 to "May",
    5 to "June",
    6 to "July",
    7 to "August",
    8 to "September",
    9 to "October",
    10 to "November",
    11 to "December",
    12 to "January"
)

val mapOfMonthsShort = mapOf(
    0 to "Jan.",
    1 to "Feb.",
    2 to "Mar.",
    3 to "Apr.",
    4 to "May.",
    5 to "Jun.",
    6 to "Jul.",
    7 to "Aug.",
    8 to "Sep.",
    9 to "Oct.",
    10 to "Nov.",
    11 to "Dec.",
    12 to "Jan."
)

/**
 * Lengths are fixed, with February always 28.
 */
val mapOfDaysInMonth = mapOf(
    0 to 31,
    1 to 28,
    2 to 31,
    3 to 30,
    4 to 31,
    5 to 30,
    6 to 31,
    7 to 31,
    8 to 30,
    9 to 31,
    10 to 30,
    11 to 31,
    12 to 31
)

val mapSmallToLargeMonths = mapOf(
    "JAN" to "January",
    "FEB" to "February",
    "MAR" to "March",
    "APR" to "April",
    "MAY" to "May",
    "JUN" to "June",
    "JUL" to "July",
    "AUG" to "August",
    "SEP" to "September",
    "OCT" to "October",
    "NOV" to "November",
    "DEC" to "December"
)

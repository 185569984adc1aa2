package com.dorlera.makeupdesign.domain.work.model

import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkDomain(
    val id: String,
    val userName: String,
    var likesCount: Int,
    var isLiked: Boolean,
    val workLink: String,
    val date: String,
    val isBest: Boolean
) : Parcelable {
    companion object {

        /**
         * Returns null when the list is empty or no work falls in either week. Unparseable dates
         * throw from parseDateTime.
         */
        fun findWinner(workList: List<WorkDomain>): WorkDomain? {

            // Sort by date, from newest to oldest
            val sortedList =
                workList.sortedByDescending { parseDateTime(it.date) }

            var highestLikesThisWeek: WorkDomain? = null
            var highestLikesThisWeekCount = -1

            // Strict greater-than keeps the first work reached on a likes tie, which after the
            // descending sort is the newest.
            for (work in sortedList) {
                val workDate = parseDateTime(work.date)

                // Check if the work is within the current week
                if (isWithinWeek(workDate, DateConstants.FIXED_DATE)) {
                    if (work.likesCount > highestLikesThisWeekCount) {
                        highestLikesThisWeekCount = work.likesCount
                        highestLikesThisWeek = work
                    }
                }
            }

            // If no work is found for the current week, check for the previous week
            if (highestLikesThisWeek == null) {
                var highestLikesLastWeek: WorkDomain? = null
                var highestLikesLastWeekCount = -1

                for (work in sortedList) {
                    val workDate = parseDateTime(work.date)

                    // Check if the work is within the last week
                    if (isWithinLastWeek(workDate, DateConstants.FIXED_DATE)) {
                        if (work.likesCount > highestLikesLastWeekCount) {
                            highestLikesLastWeekCount = work.likesCount
                            highestLikesLastWeek = work
                        }
                    }
                }
                // Return the winner for the last week if no winner this week
                return highestLikesLastWeek
            }

            // Return the winner for the current week
            return highestLikesThisWeek
        }

        // Function to check if the work is within the current week
        private fun isWithinWeek(workDateTime: LocalDateTime, fixedDate: LocalDate): Boolean {
            // Go back to Monday of the fixed week
            val startOfWeek = fixedDate.minusDays((fixedDate.dayOfWeek.value - DayOfWeek.MONDAY.value).toLong())
            val endOfWeek = startOfWeek.plusDays(DateConstants.DAYS_IN_WEEK - 1)

            // Include the full last day with 23:59:59
            return !workDateTime.isBefore(startOfWeek.atStartOfDay()) && !workDateTime.isAfter(
                endOfWeek.atTime(
                    DateConstants.HOURS_IN_DAY - 1,
                    DateConstants.MINUTES_IN_HOUR - 1,
                    DateConstants.SECONDS_IN_MINUTE - 1
                )
            )
        }

        // Function to check if the work is within the last week relative to the fixed date
        private fun isWithinLastWeek(workDateTime: LocalDateTime, fixedDate: LocalDate): Boolean {
            // Subtract one week (7 days) and go back to Monday of that week
            val startOfLastWeek = fixedDate.minusWeeks(1)
                .minusDays((fixedDate.dayOfWeek.value - DayOfWeek.MONDAY.value).toLong())
            val endOfLastWeek = startOfLastWeek.plusDays(DateConstants.DAYS_IN_WEEK - 1)

            // Include the full last day with 23:59:59
            return !workDateTime.isBefore(startOfLastWeek.atStartOfDay()) && !workDateTime.isAfter(
                endOfLastWeek.atTime(
                    DateConstants.HOURS_IN_DAY - 1,
                    DateConstants.MINUTES_IN_HOUR - 1,
                    DateConstants.SECONDS_IN_MINUTE - 1
                )
            )
        }

        // Helper function to parse the work date string into LocalDateTime
        fun parseDateTime(dateTimeString: String): LocalDateTime {
            // This date pattern includes microseconds (SSSSSS)
            val formatter = DateTimeFormatter.ofPattern(DateConstants.DATE_PATTERN)

            // Convert the string to LocalDateTime using the pattern
            return LocalDateTime.parse(dateTimeString, formatter)
        }
    }

    object DateConstants {
        const val DAYS_IN_WEEK = 7L
        const val HOURS_IN_DAY = 24
        const val MINUTES_IN_HOUR = 60
        const val SECONDS_IN_MINUTE = 60
        val FIXED_DATE: LocalDate = LocalDate.of(2023, 9, 20)
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    }

}

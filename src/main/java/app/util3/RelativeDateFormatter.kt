package app.util3

import android.annotation.SuppressLint
import android.content.Context
import app.util.unboxOrZero
import app.util.orZero
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.max

/**
 * Utils to get relative date format versions.
 */
open class RelativeDateFormatter(val context: Context?) {

    /**
     * Helpers to format a date into a relative days.
     * @param time the time in seconds.
     * @return the time in relative format.
     */
    fun formatRelativeTime(time: Long): String {
        // Each value is the whole elapsed span in that unit, not a remainder: 90 minutes ago gives
        // hours 1 and minutes 90.
        val years = getYears(time)
        val months = getMonths(time)
        val days = getDays(time)
        val hours = getHours(time)
        // The largest unit with a count of at least 1 wins. With a null context every branch
        // returns the text "null".
        return when {
            years >= 1 -> {
                if (years == 1) context?.getString(R.string.time_a_year_ago).toString()
                else context?.getString(R.string.time_year_ago, years.toString()).toString()
            }
            // Months come from days: 45 days gives floor(45 / 365 * 12) = 1; 400 days already
            // counts as 1 year above.
            months >= 1 && years < 1 -> {
                if (months == 1) context?.getString(R.string.time_a_month_ago).toString()
                else context?.getString(R.string.time_month_ago, months.toString()).toString()
            }
            // Only reached with years and months below 1, so any span of at least one day lands
            // here.
            days >= 1 && (months < 1 || years >= 1) -> {
                if (days == 1) context?.getString(R.string.time_a_day_ago).toString()
                else context?.getString(R.string.time_days_ago, days.toString()).toString()
            }
            // Only reached with days below 1, so 1 to 23 hours land here; shorter spans fall
            // through to minutes.
            hours >= 1 && (days < 1 || (months >= 1 && years < 1)) -> {
                if (hours == 1) context?.getString(R.string.time_an_hour_ago).toString()
                else context?.getString(R.string.time_hours_ago, hours.toString()).toString()
            }
            hours >= 1 && (days < 1 || (months >= 1 && years < 1)) -> {
                formatMinutesAgo(time)
            }
            else -> formatMinutesAgo(time)
        }
    }

    /**
     * Returns the minutes ago of a given time in seconds.
     *
     * @param time the time we need from minutes ago.
     * @return the minutes ago.
     */
    fun formatMinutesAgo(time: Long): String {
        // Exactly one minute picks the singular string; zero and larger counts use the plural one.
        val minutesAgo = if (time > 0) getElapsedUnits(time)[MINUTES].unboxOrZero() else ZERO
        return when (minutesAgo) {
            1 -> context?.getString(R.string.time_a_minute_ago).toString()
            else -> {
                context?.getString(
                    R.string.time_minutes_ago,
                    (if (time > 0) getElapsedUnits(time)[MINUTES].unboxOrZero() else ZERO).toString()
                ).toString()
            }
        }
    }

    /** The companion's formatting, for callers that hold an instance. */
    fun formatZonedDate(date: String, pattern: String?): String = Companion.formatZonedDate(date, pattern)
    fun formatDayFromSeconds(date: Long): String = Companion.formatDayFromSeconds(this, date)

    companion object {

        const val ZERO = 0
        private const val YEARS = "YEARS"
        private const val MONTHS = "MONTHS"
        private const val DAYS = "DAYS"
        private const val HOURS = "HOURS"
        private const val MINUTES = "MINUTES"
        private const val SECONDS = "SECONDS"

        /**
         * Formats a [date] with the default locale and time zone.
         */
        fun formatDateTime(context: RelativeDateFormatter, date: Date): String {
            // Z prints the numeric offset of the default zone, such as +0100.
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()
            )
            formatter.timeZone = TimeZone.getDefault()
            return formatter.format(date)
        }

        fun formatZonedDate(date: String, pattern: String?): String {
            // Empty input skips parsing and gives an empty string. Otherwise the text must be ISO
            // zoned with an offset or zone, or DateTimeParseException is thrown, and pattern must
            // be non-null.
            if (date.isNotEmpty()) {
                val zonedDateTime = ZonedDateTime.parse(date)

                return zonedDateTime.format(DateTimeFormatter.ofPattern(pattern))
            }

            return ""
        }

        /**
         * Returns the date of today.
         *
         * @return the date of today.
         */
        fun today(): String = SimpleDateFormat(
            "dd/MM/yyyy", Locale.getDefault()
        ).format(Date())

        /**
         * Given a time in seconds returns the amount of days that have elapsed since then.
         *
         * @param time the time we need to check days ago.
         * @return days ago.
         */
        fun getDays(time: Long): Int = if (time > 0) getElapsedUnits(time)[
            DAYS
        ].unboxOrZero() else ZERO

        /**
         * Given a time in seconds returns the amount of hours that have elapsed since then.
         *
         * @param time the time we need to check hours ago.
         * @return hours ago.
         */
        fun getHours(time: Long): Int = if (time > 0) getElapsedUnits(time)[
            HOURS
        ].unboxOrZero() else ZERO

        /**
         * Given a time in seconds returns the amount of months that have elapsed since then.
         *
         * @param time the time we need to check months ago.
         * @return months ago.
         */
        fun getMonths(time: Long): Int = if (time > 0) getElapsedUnits(time)[
            MONTHS
        ].unboxOrZero() else ZERO

        /**
         * Given a time in seconds returns the amount of years that have elapsed since then.
         *
         * @param time the time we need to check years ago.
         * @return years ago.
         */
        fun getYears(time: Long): Int = if (time > 0) getElapsedUnits(time)[
            YEARS
        ].unboxOrZero() else ZERO

        /**
         * Converts a [date] in ISO 8601 standard to a date in milliseconds.
         */
        fun parseIsoToMillis(date: String?): Long = date?.let {
            // Text without an offset or zone throws DateTimeParseException.
            ZonedDateTime.parse(it).toInstant().toEpochMilli()
        }.orZero()

        /**
         * Splits a date [millis] in milliseconds between the string elapsed time.
         *
         * Key: Element<String>
         * Value: an string
         */
        fun splitDuration(
            millis: Long
        ): Map<String, String> {
            // Each unit is the remainder after the larger ones: 90,061,000 ms gives 01 days, 01
            // hours, 01 minutes, 01 seconds. Days are not capped, so 100 days stays "100".
            val day = TimeUnit.MILLISECONDS.toDays(millis)
            val hours = TimeUnit.MILLISECONDS.toHours(
                millis - TimeUnit.DAYS.toMillis(day)
            )
            val minute = TimeUnit.MILLISECONDS.toMinutes(
                millis - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hours)
            )
            val second = TimeUnit.MILLISECONDS.toSeconds(
                millis - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(
                    hours
                ) - TimeUnit.MINUTES.toMillis(minute)
            )

            val elapsedUnits = mapOf(
                DAYS to day,
                HOURS to hours,
                MINUTES to minute,
                SECONDS to second
            )

            return elapsedUnits.mapValues {
                padTwoDigits(it.value.toString())
            }
        }

        /**
         * Adds a leading '0' if at most one digit.
         *
         * @param time time in text
         * @return the time with a leading '0' if at most one digit.
         */
        fun padTwoDigits(time: String): String = when (time.length) {
            // An empty string becomes "0"; strings of two or more characters are returned
            // unchanged.
            0, 1 -> "0$time"
            else -> time
        }

        /**
         * Format a date (in seconds) to a string of days.
         * @param date the date in seconds.
         * @return the new date as String.
         */
        fun formatDayFromSeconds(formatter: RelativeDateFormatter, date: Long): String {
            val formatter = SimpleDateFormat(
                "dd/MM/yyyy", Locale.getDefault()
            )
            // Seconds are scaled to milliseconds and formatted in the default zone.
            return formatter.format(Date(date * 1000))
        }

        /**
         * Returns elapsed units from time.
         *
         * Key: Element<String>
         * Value: an int
         */
        /** The elapsed units since a time in whole seconds, as getElapsedUnits gives them. */
        fun elapsedSince(time: Int): Map<String, Int> = getElapsedUnits(time.toLong())

        @SuppressLint("DefaultLocale", "NewApi")
        fun getElapsedUnits(
            time: Long
        ): Map<String, Int> =
            when (time > 0) {
                true -> {
                    // time is in seconds since the epoch; a future time makes the span negative,
                    // and max clamps it to 0 so every unit reads 0.
                    val longTime = System.currentTimeMillis() - time * 1000
                    val posTime = max(longTime, 0)

                    val elapsedUnits = mapOf(
                        YEARS to
                            floor(
                                TimeUnit.MILLISECONDS.toDays(posTime) / 365F
                            ).toInt(),
                        MONTHS to
                            floor(
                                TimeUnit.MILLISECONDS.toDays(posTime) / 365F * 12
                            ).toInt(),
                        DAYS to TimeUnit.MILLISECONDS.toDays(posTime).toInt(),
                        HOURS to TimeUnit.MILLISECONDS.toHours(posTime).toInt(),
                        MINUTES to TimeUnit.MILLISECONDS.toMinutes(posTime).toInt(),
                        SECONDS to TimeUnit.MILLISECONDS.toSeconds(posTime).toInt()
                    )

                    elapsedUnits
                }
                else -> {
                    // There is no SECONDS entry here, so looking it up for a non-positive time
                    // returns null.
                    mapOf(
                        YEARS to ZERO,
                        MINUTES to ZERO,
                        HOURS to ZERO,
                        MONTHS to ZERO,
                        DAYS to ZERO,
                    )
                }
            }

    }

}

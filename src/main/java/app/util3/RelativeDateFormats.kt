package app.util3

import java.util.Date
import java.util.concurrent.TimeUnit

/** The date with the default locale and time zone, such as 2024-05-01 10:00:00 +0100. */
fun RelativeDateFormatter.formatDateTime(date: Date): String = RelativeDateFormatter.formatDateTime(this, date)

/** Today's date as dd/MM/yyyy. */
fun RelativeDateFormatter.today(): String = RelativeDateFormatter.today()

/** Whole days from now until a time in seconds; a time already past gives 0. */
fun RelativeDateFormatter.daysUntil(time: Long): Int =
    TimeUnit.MILLISECONDS.toDays(time * 1000 - System.currentTimeMillis()).toInt().coerceAtLeast(0)

package app.alerts

import app.util3.RelativeDateFormatter
import java.util.concurrent.TimeUnit

/**
 * Splits [millis] into whole days, hours, minutes and seconds, under the keys DAYS, HOURS,
 * MINUTES and SECONDS. A negative duration counts as zero.
 */
fun RelativeDateFormatter.splitDuration(millis: Long): Map<String, Long> {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0L))
    return mapOf(
        "DAYS" to totalSeconds / 86_400L,
        "HOURS" to totalSeconds % 86_400L / 3_600L,
        "MINUTES" to totalSeconds % 3_600L / 60L,
        "SECONDS" to totalSeconds % 60L
    )
}

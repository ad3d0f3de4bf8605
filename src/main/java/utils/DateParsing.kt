package utils

import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * An ISO-8601 date and time from the backend, such as "2024-05-01T10:00:00Z" or
 * "2024-05-01T10:00:00+02:00", in milliseconds since the epoch; a date it can't read is 0.
 */
fun parseDateToMillis(date: String): Long =
    try {
        OffsetDateTime.parse(date).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        0L
    }

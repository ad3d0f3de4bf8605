/*
 * Keeps the constant NONE and a private SimpleDateFormat for Locale.ROOT, created on first access.
 */
package app.time

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the "HH:mm:ss.SSS" time format.
 */
object TimeFormats {

    const val NONE = 0

    private val TIME_FORMAT by lazy {
        SimpleDateFormat(
            "HH:mm:ss.SSS",
            Locale.ROOT,
        )
    }
}

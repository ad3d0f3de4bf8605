package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats dates by a pattern given at the call. */
object DateFormatter {
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

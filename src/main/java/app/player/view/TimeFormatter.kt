/*
 * Formats millisecond times with ExoPlayer's getStringForTime, reusing one lazily built
 * StringBuilder and Formatter, then trims a leading zero.
 */
package app.player.view

import java.util.Formatter
import java.util.Locale

class TimeFormatter {
    private val formatBuilder by lazy { StringBuilder() }
    private val formatter by lazy { Formatter(formatBuilder, Locale.getDefault() ) }

    // Drops a leading "0" from the formatted time
    fun formatTime(millis: Long) = formatBuilder
        .run {
            com.google.android.exoplayer2.util.Util.getStringForTime(formatBuilder,formatter, millis)
        }
        ?.let {
            // For example, "05:07" becomes "5:07", and only one leading zero is removed.
            if (it.firstOrNull().toString() == "0"){
                it.substring(1)
            } else  it
        }
        ?: ""


}

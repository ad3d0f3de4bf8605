package downloadformat

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Writes a download time given in milliseconds as minutes and seconds, e.g. 83000 as "01:23". */
class DownloadTimeFormatter {
    fun format(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

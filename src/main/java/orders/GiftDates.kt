package orders

import app.util3.RelativeDateFormatter
import user.UserGifts

/** When the next gift becomes active (see UserGifts.getUnactiveText); empty when none waits. */
val UserGifts.unactiveText: String
    get() = getUnactiveText()

/** Formats an ISO zoned [date] with [pattern] (see RelativeDateFormatter.formatZonedDate). */
fun RelativeDateFormatter.Companion.formatDate(date: String, pattern: String): String = formatZonedDate(date, pattern)

package strings

/** Appends this value's text to the end of [text]. */
fun Any.appendTo(text: String): String = text + toString()

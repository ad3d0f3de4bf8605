package spanutils

import android.text.Spanned

/**
 * True when the line starting at start is where span begins in text, so a list marker is drawn
 * only on the span's first line and not on lines it wraps onto.
 */
fun isSpanStart(start: Int, text: CharSequence, span: Any): Boolean =
    text is Spanned && text.getSpanStart(span) == start

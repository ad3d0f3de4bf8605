package spannable

import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import io.noties.markwon.core.spans.TextViewSpan

/** Ties rendered text to the view it is set on, as Markwon's core plugin does before setting text. */
object SpannableFixer {

    /** Lets the spans of [text] that measure against their view (list numbers, tables) find [textView]. */
    fun fix(text: Spanned, textView: TextView) {
        if (text is Spannable) TextViewSpan.applyTo(text, textView)
    }
}

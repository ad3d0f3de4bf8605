package app.dispatch2

import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.highlightClickableText as highlightText

/** Makes [text] within [textView]'s text a link in [highlightedTextColor] that runs [action]. */
internal fun highlightClickableText(
    textView: TextView,
    text: String,
    @ColorInt highlightedTextColor: Int,
    action: () -> Unit,
) = textView.highlightText(text, highlightedTextColor, action)

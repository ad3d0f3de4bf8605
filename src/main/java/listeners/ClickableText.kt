package listeners

import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.highlightClickableText as highlightText

/** Makes the first match of [value] clickable in [color]; a click runs [action]. */
fun TextView.highlightClickableText(value: String, @ColorInt color: Int, action: () -> Unit) =
    highlightText(value, color, action)

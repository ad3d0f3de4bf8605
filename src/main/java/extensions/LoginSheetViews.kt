package extensions

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.findContentView as contentViewOf
import app.ui.highlightClickableText as highlightText

/** Hides the view and frees its space. */
fun View.setGone() = hide()

/** Hides the view and keeps its space. */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** The activity's content view. */
fun Activity.findContentView(): View = contentViewOf()

/** Makes the first match of [value] clickable in [color]; a click runs [action]. */
fun TextView.highlightClickableText(value: String, @ColorInt color: Int, action: () -> Unit) =
    highlightText(value, color, action)

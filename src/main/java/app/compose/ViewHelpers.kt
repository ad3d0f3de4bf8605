package app.compose

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.setDebouncedClickListener

/** Shows the drawable [res]. */
fun ImageView.loadImage(@DrawableRes res: Int) = setImageResource(res)

/** Shows [text], or hides the view when there is none. */
fun TextView.setOptionalText(text: String?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Runs [onClick] on a click, taking taps within [interval] ms of the last one as the same tap. */
fun View.onThrottledClick(interval: Long, onClick: (View) -> Unit) = setDebouncedClickListener(interval, onClick)

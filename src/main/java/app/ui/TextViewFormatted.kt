package app.ui

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Null or "" hides the view; any other text shows, its HTML markup rendered. */
fun TextView.setTextOrHideFormatted(text: String?) {
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        setVisible()
    }
}

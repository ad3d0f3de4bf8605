/*
 * Declares two ways to render an HTML string into a TextView.
 */
package htmlrender

import android.widget.TextView

interface HtmlTextRenderer {
    fun renderHtml(textView: TextView, html: String)
    fun renderHtmlWithImages(textView: TextView, html: String)
}

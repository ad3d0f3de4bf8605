/*
 * Renders HTML through Markwon after passing it through HtmlCleaner. Both methods first put a
 * newline in front of text that starts with "http". The image variant also removes image-pattern
 * matches and leftover img fragments before rendering.
 */
package htmlrender

import android.widget.TextView
import io.noties.markwon.Markwon

class MarkdownTextRenderer(
    htmlCleaner: HtmlCleaner,
    private val markdown: Markwon
) : HtmlTextRenderer {
    override fun renderHtml(textView: TextView, html: String) {
        var updatedHtml = html
        // The newline means a leading URL no longer sits at index 0, which the position checks in
        // cleanHtml and below skip.
        if (html.startsWith("http")) {
            updatedHtml = "\n$html"
        }
        val cleaned = HtmlCleaner.cleanHtml(updatedHtml)
        markdown.setMarkdown(
            textView,
            cleaned,
        )
    }

    override fun renderHtmlWithImages(textView: TextView, html: String) {
        var updatedHtml = html
        if (html.startsWith("http")) {
            updatedHtml = "\n$html"
        }
        var cleaned = HtmlCleaner.cleanHtml(updatedHtml)
        // Strip image URLs so that only the text remains
        imagePattern.findAll(cleaned).forEach { match ->
            if (match.range.first > 0) {
                // This removes every occurrence of the matched text, and the matches were found
                // before any removal.
                cleaned = cleaned.replace(match.value, "")
            }
        }
        markdown.setMarkdown(
            textView,
            cleaned
                .replace("<img src=\"\" >", "")
                .replace("<img src=\"\"", "")
                .replace("/>", "")
        )
    }

    companion object DefaultsHolder
}

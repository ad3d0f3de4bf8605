package markdown

import android.widget.TextView
import io.noties.markwon.Markwon

/** Extra space between lines, in dp, when the vertical spacing is enabled. */
private const val VERTICAL_SPACE_DP = 4f

/**
 * Renders [text] as markdown into this view with [markwon]. With [isVerticalSpaceEnabled], lines
 * get extra space between them.
 */
fun TextView.setMarkdownText(text: String, markwon: Markwon, isVerticalSpaceEnabled: Boolean = false) {
    if (isVerticalSpaceEnabled) {
        setLineSpacing(VERTICAL_SPACE_DP * resources.displayMetrics.density, 1f)
    }
    markwon.setMarkdown(this, text)
}

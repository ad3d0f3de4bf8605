/*
 * Adds spacing below a span's last line by growing that line's descent and bottom.
 */
package text.spans

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

internal class LineHeightSpacingSpan(private val spacing: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int, end: Int, spacingAltered: Int, bottom: Int,
        fm: Paint.FontMetricsInt
    ) {

        // Only apply spacing on the line where the span ends
        val spanned = text as? Spanned
        val spanEnd = spanned?.getSpanEnd(this)
        // A null spanEnd for non-Spanned text matches neither test; end - 1 catches a span
        // stopping before the line's newline.
        if (spanEnd == end || spanEnd == end - 1) {
            fm.descent += spacing
            fm.bottom += spacing
        }
    }
}

/*
 * After each layout change, checks whether the TextView end-ellipsizes and its text runs past
 * maxLines. If so, it keeps cutting characters back from the end of the first overflowing line and
 * adds "..." until lineCount fits.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView

class EllipsizeEndListener(val textView: TextView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (textView.ellipsize != null && textView.lineCount > textView.maxLines) {
            if (textView.ellipsize == TextUtils.TruncateAt.END && textView.lineCount > textView.maxLines) {
                // This is the length of the line at index maxLines, the first one past the limit.
                // Example: if line ends are 40 and 58, ellipsisCount is 18.
                val ellipsisCount =
                    textView.layout.getLineEnd(
                        textView.maxLines,
                    ) - textView.layout.getLineEnd(
                        textView.maxLines - 1,
                    )
                // The full original text is kept, so each pass cuts from it and not from the last
                // attempt.
                val ellipsisText = textView.text
                // This is the character offset where the first overflowing line ends. Everything
                // after it is dropped on every pass.
                val ellipsisEnd =
                    textView.layout.getLineEnd(textView.maxLines)
                // Pass i keeps the first ellipsisEnd - i characters. The 3 extra passes can make
                // room for the width of the dots themselves.
                for (i in 1..ellipsisCount + 3) {
                    textView.text =
                        TextUtils.concat(
                            ellipsisText.subSequence(
                                0,
                                ellipsisEnd - i,
                            ),
                            "...",
                        )
                    if (textView.lineCount <= textView.maxLines) {
                        break
                    }
                }
            }
        }
    }
}

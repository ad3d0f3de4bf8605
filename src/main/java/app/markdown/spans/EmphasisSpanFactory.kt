/*
 * Markwon span factory that renders emphasis with one fixed typeface. Both getSpans arguments are
 * ignored, and every call returns a new EmphasisTypefaceSpan.
 */
package app.markdown.spans

import io.noties.markwon.RenderProps
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.SpanFactory
import android.graphics.Typeface
import text.spans.EmphasisTypefaceSpan

class EmphasisSpanFactory(private val emphasisTypeface: Typeface) : SpanFactory {
	/**
	 * Creates an emphasis span.
	 *
	 * @return An emphasis span.
	 */
	override fun getSpans(textFormatter: MarkwonConfiguration, callbackHandler: RenderProps): Any {
		return EmphasisTypefaceSpan(emphasisTypeface)
	}
}

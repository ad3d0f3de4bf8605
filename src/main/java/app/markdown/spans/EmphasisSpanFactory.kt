package app.markdown.spans

import Ae.m_2
import T9.g_2
import T9.n_2
import android.graphics.Typeface
import text.spans.EmphasisTypefaceSpan

class EmphasisSpanFactory(private val emphasisTypeface: Typeface) : n_2 {
	/**
	 * Creates an emphasis span.
	 *
	 * @return An emphasis span.
	 */
	override fun a(textFormatter: g_2, callbackHandler: m_2): Any {
		// Each call creates a new span that shares the same typeface.
		return EmphasisTypefaceSpan(emphasisTypeface)
	}
}

package app.markdown.spans

import Ae.m_2
import T9.g_2
import T9.n_2
import U9.q_2
import android.content.Context
import android.text.style.TextAppearanceSpan
import app.markdown.style.CustomHeadingStyle

class HeadingSpanFactory(
    private val context: Context,
    private val headingStyles: List<CustomHeadingStyle>
) : n_2 {
    override fun a(
        textFormatter: g_2,
        callbackHandler: m_2
    ): Any {
        val level = q_2.d.a(callbackHandler)
        // Only the first style whose level matches is used, and a level with no style throws
        // rather than falling back to another style.
        val headingStyle = headingStyles.find { it.level == level }
            ?: throw IllegalArgumentException("No heading styles supplied for level: $level")

        return TextAppearanceSpan(context, headingStyle.styleRes)
    }
}

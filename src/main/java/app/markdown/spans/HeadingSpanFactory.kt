/*
 * Maps a Markwon heading to a TextAppearanceSpan whose style resource comes from the supplied
 * style entry for that heading level.
 */
package app.markdown.spans

import io.noties.markwon.RenderProps
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import android.content.Context
import android.text.style.TextAppearanceSpan
import app.markdown.style.CustomHeadingStyle

class HeadingSpanFactory(
    private val context: Context,
    private val headingStyles: List<CustomHeadingStyle>
) : SpanFactory {
    override fun getSpans(
        textFormatter: MarkwonConfiguration,
        callbackHandler: RenderProps
    ): Any {
        // Markwon's require throws when the render props hold no heading level.
        val level = CoreProps.HEADING_LEVEL.require(callbackHandler)
        // find takes the first style with that level, so later duplicates are never used. A level
        // with no style throws instead of rendering unstyled.
        val headingStyle = headingStyles.find { it.level == level }
            ?: throw IllegalArgumentException("No heading styles supplied for level: $level")

        return TextAppearanceSpan(context, headingStyle.styleRes)
    }
}

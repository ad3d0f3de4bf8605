/*
 * Only reads its configuration, while Markwon calls each hook as it builds and renders. Numbered
 * list spans are measured with the target TextView's paint before SpannableFixer processes the
 * text.
 */
package app.markdown

import app.markdown.style.CustomMarkwonConfiguration

import io.noties.markwon.AbstractMarkwonPlugin
import renderer.DefaultSpanFactory
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonConfiguration as SpannedTextConfiguration

import io.noties.markwon.core.MarkwonTheme

import spannable.SpannableFixer

import android.text.Spanned
import android.widget.TextView

import text.spans.NumberedListSpan

import org.commonmark.parser.Parser

/**
 * Markwon plugin that applies a [CustomMarkwonConfiguration] to the parser, the visitor,
 * the theme and the rendered text.
 */
class CustomMarkwonPlugin(private val customCustomMarkwonConfiguration: CustomMarkwonConfiguration) :
    AbstractMarkwonPlugin() {

    override fun configureParser(builder: Parser.Builder) {
        // A null set of block types fails fast with a NullPointerException instead of reaching the
        // parser builder.
        builder.enabledBlockTypes(customCustomMarkwonConfiguration.enabledBlockTypes
            ?: throw NullPointerException("enabledBlockTypes must not be null"))
        // Factories are added in list order, so a null entry throws after the ones before it were
        // already added.
        customCustomMarkwonConfiguration.customBlockParserFactories.forEach { customParserFactory ->
            if (customParserFactory == null) {
                throw NullPointerException("blockParserFactory must not be null")
            }
            builder.customBlockParserFactory(customParserFactory)
        }
    }

    override fun configureConfiguration(builder: SpannedTextConfiguration.Builder) {
        // Each time Markwon builds its configuration, a new DefaultSpanFactory is set as the
        // syntax highlighter.
        builder.syntaxHighlight(DefaultSpanFactory())
    }

    override fun configureSpansFactory(visitorBuilder: MarkwonSpansFactory.Builder) {
        // Each map entry sets the factory for its key, and setFactory replaces any factory that
        // key already had.
        customCustomMarkwonConfiguration.customSpanFactories.forEach { customSpanFactory ->
            visitorBuilder.setFactory(customSpanFactory.key, customSpanFactory.value)
        }
    }

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        // mainTypeFace serves both headings and code. textColor covers both code blocks and inline
        // code. elementsColor colors thematic breaks.
        builder.headingBreakHeight(customCustomMarkwonConfiguration.headingBreakHeight)
            .isLinkUnderlined(customCustomMarkwonConfiguration.isLinkUnderLined)
            .linkColor(customCustomMarkwonConfiguration.linkColor)
            .headingTypeface(customCustomMarkwonConfiguration.mainTypeFace)
            .codeTypeface(customCustomMarkwonConfiguration.mainTypeFace)
            .codeBlockTextColor(customCustomMarkwonConfiguration.textColor)
            .codeTextColor(customCustomMarkwonConfiguration.textColor)
            .thematicBreakHeight(customCustomMarkwonConfiguration.thematicBreakHeight)
            .thematicBreakColor(customCustomMarkwonConfiguration.elementsColor)
            .blockQuoteWidth(customCustomMarkwonConfiguration.blockQuoteWidth)
    }

    override fun beforeSetText(textView: TextView, builder: Spanned) {
        val spans: Array<out NumberedListSpan>? =
            builder.getSpans(0, builder.length, NumberedListSpan::class.java)
        spans?.forEach {
            // The number text is measured in this TextView's paint and truncated, so 23.7 pixels
            // becomes a width of 23.
            it.measuredWidth = textView.paint.measureText(it.number).toInt()
        }
        // The spanned text is handed to SpannableFixer only after every numbered list span has its
        // width set.
        SpannableFixer.fix(builder, textView)
    }

    companion object
}

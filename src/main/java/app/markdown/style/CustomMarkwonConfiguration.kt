/*
 * Bundles what a Markdown renderer built on Markwon is configured with: a typeface, colours, a
 * placeholder image resource, sizes for breaks and quote bars passed through toPx, the CommonMark
 * block types to enable, and extra span and block parser factories.
 */
package app.markdown.style

import io.noties.markwon.SpanFactory
import android.graphics.Typeface
import org.commonmark.node.Block
import org.commonmark.node.BlockQuote
import org.commonmark.node.Heading
import org.commonmark.node.ListBlock
import org.commonmark.node.Node
import org.commonmark.node.ThematicBreak
import util.ui.toPx
import org.commonmark.parser.block.BlockParserFactory

/**
 * By default lists, block quotes, thematic breaks and headings are enabled and no extra block
 * parsers are added.
 */
data class CustomMarkwonConfiguration(
    val mainTypeFace: Typeface,
    val linkColor: Int,
    val textColor: Int,
    val elementsColor: Int,
    val imagePlaceHolderRes: Int,
    val thematicBreakHeight: Int = 1.toPx,
    val blockQuoteWidth: Int = 3.toPx,
    val headingBreakHeight: Int = 0.toPx,
    val isLinkUnderLined: Boolean = false,
    val enabledBlockTypes: Set<Class<out Block>> = setOf(
        ListBlock::class.java,
        BlockQuote::class.java,
        ThematicBreak::class.java,
        Heading::class.java
    ),
    val customSpanFactories: Map<Class<out Node>, SpanFactory>,
    val customBlockParserFactories: List<BlockParserFactory> = emptyList()
)

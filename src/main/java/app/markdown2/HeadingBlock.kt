/*
 * Parses ATX headings ('#' lines) and Setext headings (an '=' or '-' underline beneath a
 * paragraph) for the commonmark parser, and can upper-case heading text per level.
 * HeadingParser.tryStart measures the '#' run and trims the line. It then passes the text through
 * formatHeading, which finds the style for that level. An ATX line becomes a HeadingBlock that
 * takes the whole line. A Setext underline swaps the open paragraph for commonmark's own heading
 * parser. Every level that can occur needs a matching CustomHeadingStyle, or formatHeading throws.
 */
package app.markdown2

import app.markdown.style.CustomHeadingStyle
import org.commonmark.internal.util.Parsing
import org.commonmark.node.Block
import org.commonmark.node.Heading
import org.commonmark.parser.InlineParser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class HeadingBlock(level: Int, val content: String) : AbstractBlockParser() {

    /**
     * The Heading node that getBlock hands to the parser and that parseInlines fills with inline
     * children parsed from content.
     */
    val properties = Heading().apply { setLevel(level) }

    override fun getBlock(): Block {
        return properties
    }

    override fun parseInlines(renderer: InlineParser) {
        renderer.parse(content, properties)
    }

    /**
     * Null means the block does not continue, so a heading never spans more than its own line.
     */
    override fun tryContinue(parserState: ParserState): BlockContinue? {
        return null
    }

    class HeadingParser(
        private val headingStyles: List<CustomHeadingStyle>
    ) : AbstractBlockParserFactory() {

        override fun tryStart(state: ParserState, context: MatchedBlockParser): BlockStart? {
            // Lines indented by four or more columns are not headings
            if (state.indent >= 4) {
                return null
            }
            val line: CharSequence = state.line!!

            // Width of the '#' run starting at state.nextNonSpaceIndex; for "### Title" with that index at 0, level is 3.
            val level = Parsing.skip('#', line, state.nextNonSpaceIndex, line.length) - state.nextNonSpaceIndex

            // ATX heading: one to six '#' followed by a space, a tab or the end of the line
            val astHeading: HeadingBlock? = when {
                // Seven or more '#' is not a heading, so the Setext check below runs instead.
                level == 0 || level > 6 -> null
                state.nextNonSpaceIndex + level >= line.length -> HeadingBlock(level, "")
                else -> line[state.nextNonSpaceIndex + level].let { peek ->
                    if (peek == ' ' || peek == '\t') {
                        // end is the last index before any trailing spaces or tabs, and the search
                        // does not go below the first index after the '#' run.
                        val end = Parsing.skipSpaceTabBackwards(line, line.length - 1, state.nextNonSpaceIndex + level)
                        // Strip an optional closing sequence of '#'
                        val end2 = run {
                            var pos = end
                            while (pos >= state.nextNonSpaceIndex + level && line[pos] == '#') {
                                pos--
                            }
                            // If every character down to the content start was '#', the result is
                            // one below that start, so the substring below comes out empty.
                            if (pos < state.nextNonSpaceIndex + level) state.nextNonSpaceIndex + level - 1 else pos
                        }
                        val end3 = Parsing.skipSpaceTabBackwards(line, end2, state.nextNonSpaceIndex + level)
                        // A closing '#' run is only dropped when spaces or tabs come before it.
                        // For "## Foo ##": end=8, end2=6, end3=5, text " Foo". For "## Foo#":
                        // end2=5 equals end3, so end+1 keeps "Foo#".
                        if (end3 != end2) {
                            HeadingBlock(
                                level,
                                formatHeading(level, state.nextNonSpaceIndex + level, end3 + 1, line)
                            )
                        } else {
                            HeadingBlock(
                                level,
                                formatHeading(level, state.nextNonSpaceIndex + level, end + 1, line)
                            )
                        }
                    } else null
                }
            }

            return astHeading?.let {
                val result = BlockStart.of(it)
                // Consuming up to line.length stops the rest of the line from being parsed as
                // another block.
                result.atIndex(line.length)
                return@let result
            } ?: run {
                // Setext heading: an underline of '=' (level 1) or '-' (level 2) below a paragraph
                val level2 = when (line[state.nextNonSpaceIndex]) {
                    '=' -> if (isRepeatedChar(line, state.nextNonSpaceIndex + 1, '=')) 1 else if (isRepeatedChar(line, state.nextNonSpaceIndex + 1, '-')) 2 else 0
                    '-' -> if (isRepeatedChar(line, state.nextNonSpaceIndex + 1, '-')) 2 else 0
                    else -> 0
                }

                // Works only when a paragraph is open above this line; paragraphContent is null
                // otherwise. replaceActiveBlockParser makes the whole paragraph text the heading.
                if (level2 > 0) {
                    context.paragraphContent?.let {
                        val result = BlockStart.of(org.commonmark.internal.HeadingParser(level2, it.toString().let { s -> formatHeading(level2, 0, s.length, s) }))
                        result.atIndex(line.length)
                        result.replaceActiveBlockParser()
                        result
                    }
                } else null
            }
        }

        fun formatHeading(
            headingLevel: Int, start: Int, end: Int, sequenceBuilder: CharSequence
        ): String {
            // Throws rather than falling back, e.g. a level-3 heading with styles only for levels
            // 1 and 2 fails the whole parse.
            val style = headingStyles.find {
                it.level == headingLevel
            } ?: throw IllegalArgumentException("No heading styles supplied for level: $headingLevel")

            // The cut happens before uppercasing, so start and end index into the original
            // string.
            val sequence = sequenceBuilder.substring(start, end)
            // Kotlin's uppercase() ignores the device locale, so the result does not change with
            // the locale.
            return if (style.textAllCaps) sequence.uppercase() else sequence
        }

        companion object {
            // True if the rest of the line from index is the given char repeated, followed only by spaces or tabs
            @JvmStatic
            fun isRepeatedChar(sequence: CharSequence, index: Int, c: Char): Boolean {
                // Skips the run of c from index, then any spaces or tabs, and reports whether that
                // reaches the end. For "=== " from index 1 this is true. For "==a" it is false.
                // For "=" alone, index 1 is already the end, so it is true.
                return Parsing.skipSpaceTab(sequence, Parsing.skip(c, sequence, index, sequence.length), sequence.length) >= sequence.length
            }
        }
    }
}

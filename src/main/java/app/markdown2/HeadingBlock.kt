package app.markdown2

import app.markdown.style.CustomHeadingStyle
import qc.b_2
import qc.h_2
import qc.j
import qc.n_2
import sc.d_2
import tc.k_2
import vc.c_2

/**
 * The level lives only in properties, and content is the heading text with its markers removed.
 */
class HeadingBlock(level: Int, val content: String) : vc.a_2() {

    val properties = k_2().apply { f = level }

    override fun g(): tc.a_2 {
        return properties
    }

    override fun a(renderer: n_2) {
        renderer.f(content, properties)
    }

    override fun e(parserState: h_2): b_2? {
        return null
    }

    class HeadingParser(
        private val headingStyles: List<CustomHeadingStyle>
    ) : vc.b_2() {

        override fun a(state: h_2, context: h_2.a_2): qc.d_2? {
            // Lines indented by four or more columns are not headings
            if (state.g >= 4) {
                return null
            }
            val line: CharSequence = state.a!!

            // Width of the '#' run starting at state.e; for "### Title" with e at 0, level is 3.
            val level = d_2.b('#', state.e, line.length, line) - state.e

            // ATX heading: one to six '#' followed by a space, a tab or the end of the line
            val astHeading: HeadingBlock? = when {
                level == 0 || level > 6 -> null
                // A line holding nothing but the marker run, such as "##", gives a heading with
                // empty text.
                state.e + level >= line.length -> HeadingBlock(level, "")
                else -> line[state.e + level].let { peek ->
                    if (peek == ' ' || peek == '\t') {
                        val end = d_2.d(line, line.length - 1, state.e + level)
                        // Strip an optional closing sequence of '#'
                        val end2 = run {
                            var pos = end
                            while (pos >= state.e + level && line[pos] == '#') {
                                pos--
                            }
                            // If everything after the opening run is '#', pos falls back to just
                            // before the text start, so no text remains.
                            if (pos < state.e + level) state.e + level - 1 else pos
                        }
                        val end3 = d_2.d(line, end2, state.e + level)
                        // The trailing '#' run is cut only when end3 differs from end2; otherwise
                        // the text runs to end and keeps those characters.
                        if (end3 != end2) {
                            HeadingBlock(
                                level,
                                formatHeading(level, state.e + level, end3 + 1, line)
                            )
                        } else {
                            HeadingBlock(
                                level,
                                formatHeading(level, state.e + level, end + 1, line)
                            )
                        }
                    } else null
                }
            }

            return astHeading?.let {
                val result = qc.d_2(arrayOf<c_2>(it))
                // Either heading form consumes the whole line.
                result.b = line.length
                return@let result
            } ?: run {
                // Setext heading: an underline of '=' (level 1) or '-' (level 2) below a paragraph
                val level2 = when (line[state.e]) {
                    '=' -> if (isRepeatedChar(line, state.e + 1, '=')) 1 else if (isRepeatedChar(line, state.e + 1, '-')) 2 else 0
                    '-' -> if (isRepeatedChar(line, state.e + 1, '-')) 2 else 0
                    else -> 0
                }

                if (level2 > 0) {
                    // An underline becomes a heading only when context yields preceding text; with
                    // none the parser returns null.
                    context.a()?.let {
                        val result = qc.d_2(arrayOf<c_2>(j(level2, it.toString())))
                        result.b = line.length
                        result.d = true
                        result
                    }
                } else null
            }
        }

        fun formatHeading(
            headingLevel: Int, start: Int, end: Int, sequenceBuilder: CharSequence
        ): String {
            // Throws IllegalArgumentException when no style matches, so headingStyles must cover
            // every level from 1 to 6.
            val style = headingStyles.find {
                it.level == headingLevel
            } ?: throw IllegalArgumentException("No heading styles supplied for level: $headingLevel")

            // Uppercasing happens before the cut, so start and end index into the uppercased
            // string.
            val sequence = if (style.textAllCaps) sequenceBuilder.toString().uppercase() else sequenceBuilder.toString()
            return sequence.substring(start, end)
        }

        companion object {
            // True if the rest of the line from index is the given char repeated, followed only by spaces or tabs
            @JvmStatic
            fun isRepeatedChar(sequence: CharSequence, index: Int, c: Char): Boolean {
                return d_2.c(sequence, d_2.b(c, index, sequence.length, sequence), sequence.length) >= sequence.length
            }
        }
    }
}

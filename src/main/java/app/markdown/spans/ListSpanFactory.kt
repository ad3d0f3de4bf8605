package app.markdown.spans

import Ae.m_2
import T9.g_2
import T9.n_2
import U9.q_2
import text.spans.BulletSpan
import text.spans.LineHeightSpacingSpan
import text.spans.NumberedListSpan
import strings.appendTo
import app.markdown.style.ListItem

class ListSpanFactory(
    private val customListItemStyles: List<ListItem>,
    private val indentLevel: Int,
    private val joinWithDot: Boolean
) : n_2 {
    override fun a(textFormatter: g_2, callbackHandler: m_2): Any {
        val spans = ArrayList<Any>()

        // List type ordinal: 0 is a bullet list, 1 an ordered list
        when (q_2.a.a(callbackHandler).ordinal) {
            0 -> {
                val level = q_2.b.a(callbackHandler)

                // Style for the exact level, otherwise the one with the highest level
                val bulletItems = customListItemStyles.filterIsInstance<ListItem.BulletListItem>()
                // An exact level match wins; otherwise the deepest defined style is reused, e.g.
                // level 5 with styles for levels 1 to 3 uses level 3.
                val bulletItem = bulletItems.firstOrNull { it.level == level }
                    ?: bulletItems.maxWithOrNull(BulletItemComparator())
                    ?: throw IllegalArgumentException("No BulletItem style defined")

                spans.add(BulletSpan(bulletItem))
            }

            1 -> {
                val number = q_2.c.a(callbackHandler)
                // Without joinWithDot, number 3 becomes "3.".
                var finalNumber = if (joinWithDot) { number.appendTo(".") } else { "$number." }

                // The first ordered style serves every number, and its numberEndMargin sets the
                // span width.
                val orderedItem =
                    customListItemStyles.filterIsInstance<ListItem.OrderedListItem>().firstOrNull()
                        ?: throw IllegalArgumentException("No orderedListItem style defined")

                val spanWidth = orderedItem.numberEndMargin

                spans.add(NumberedListSpan(spanWidth, finalNumber))
            }
        }

        // A failure while reading the flag counts as not spread, so no spacing span is added.
        val spread = try {
            !q_2.f.a(callbackHandler)
        } catch (e: Exception) { false }

        if (spread) {
            spans.add(LineHeightSpacingSpan(indentLevel))
        }

        // The array is empty when the ordinal is neither 0 nor 1 and the list is not spread.
        return spans.toTypedArray()
    }
}

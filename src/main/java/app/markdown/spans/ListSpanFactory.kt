/*
 * Builds the spans for one Markwon list item. Bullet items get a BulletSpan chosen by nesting
 * level, and ordered items get a NumberedListSpan with the formatted number. Items outside a tight
 * list also get a LineHeightSpacingSpan. The collected spans are returned as an array so all of
 * them are applied to the item.
 */
package app.markdown.spans

import io.noties.markwon.RenderProps
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import text.spans.BulletSpan
import text.spans.LineHeightSpacingSpan
import text.spans.NumberedListSpan
import strings.appendTo
import app.markdown.style.ListItem

class ListSpanFactory(
    private val customListItemStyles: List<ListItem>,
    private val indentLevel: Int,
    private val joinWithDot: Boolean
) : SpanFactory {
    override fun getSpans(textFormatter: MarkwonConfiguration, callbackHandler: RenderProps): Any {
        val spans = ArrayList<Any>()

        // List type ordinal: 0 is a bullet list, 1 an ordered list
        when (CoreProps.LIST_ITEM_TYPE.require(callbackHandler).ordinal) {
            0 -> {
                val level = CoreProps.BULLET_LIST_ITEM_LEVEL.require(callbackHandler)

                // Style for the exact level, otherwise the one with the highest level
                val bulletItems = customListItemStyles.filterIsInstance<ListItem.BulletListItem>()
                // For example, with bullet styles for levels 0 and 1, an item at level 3 falls
                // back to the level 1 style through BulletItemComparator. No bullet styles at all
                // throws.
                val bulletItem = bulletItems.firstOrNull { it.level == level }
                    ?: bulletItems.maxWithOrNull(BulletItemComparator())
                    ?: throw IllegalArgumentException("No BulletItem style defined")

                spans.add(BulletSpan(bulletItem))
            }

            1 -> {
                val number = CoreProps.ORDERED_LIST_ITEM_NUMBER.require(callbackHandler)
                // joinWithDot chooses between appendTo and plain string building. Without it,
                // number 3 becomes "3.".
                var finalNumber = if (joinWithDot) { number.appendTo(".") } else { "$number." }

                // Only the first ordered style counts, and its numberEndMargin sets the span width
                // for every number.
                val orderedItem =
                    customListItemStyles.filterIsInstance<ListItem.OrderedListItem>().firstOrNull()
                        ?: throw IllegalArgumentException("No orderedListItem style defined")

                val spanWidth = orderedItem.numberEndMargin

                spans.add(NumberedListSpan(spanWidth, finalNumber))
            }
        }

        // A missing tight-list prop, or any exception while reading it, counts as not spread, so
        // no extra spacing is added.
        val spread = try {
            !CoreProps.PARAGRAPH_IS_IN_TIGHT_LIST.require(callbackHandler)
        } catch (e: Exception) { false }

        if (spread) {
            spans.add(LineHeightSpacingSpan(indentLevel))
        }

        return spans.toTypedArray()
    }
}

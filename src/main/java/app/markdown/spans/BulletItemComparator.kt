/*
 * Orders bullet list item styles by their level alone, so equal levels compare as equal.
 */
package app.markdown.spans

import app.markdown.style.ListItem

internal class BulletItemComparator : kotlin.Comparator<ListItem.BulletListItem> {
    override fun compare(o1: ListItem.BulletListItem, o2: ListItem.BulletListItem): Int {
        return compareValues(o1.level, o2.level)
    }
}

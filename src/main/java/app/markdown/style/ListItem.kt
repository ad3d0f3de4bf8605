/*
 * List marker styles: bullets carry a level, end margin and drawable; numbers carry only an end
 * margin.
 */
package app.markdown.style

import android.graphics.drawable.Drawable

sealed class ListItem {

    data class BulletListItem(
        val level: Int,
        val bulletEndMargin: Int,
        val drawable: Drawable
    ) : ListItem()

    data class OrderedListItem(
        val numberEndMargin: Int
    ) : ListItem()

}

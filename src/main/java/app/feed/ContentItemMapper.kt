/*
 * Turns a list of Content entities into display rows: item type 1 becomes an ImageContentItem,
 * item type 0 becomes a TextContentItemRow, and any other type is dropped. The object can also be
 * called directly, which forwards to the same lambda.
 */
package app.feed

import app.comments.ui.ImageContentItem
import app.comments.ui.TextContentItemRow
import app.paging.Labeled
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Content

object ContentItemMapper {

    /**
     * Each row's itemId is the item's position in the input, not in the output, so dropped types
     * leave gaps: [text, type 2, image] yields ids "0" and "2". A null url becomes an empty
     * string.
     */
    val mapContentItems: (List<Content>) -> List<Labeled> = { contentItems ->
        val newList = mutableListOf<Labeled>()
        contentItems.mapIndexed { index: Int, content: Content ->
            content.let {
                when (it.itemType) {
                    // item type 1: image
                    1 ->
                        newList.add(
                            ImageContentItem(
                                itemId = index.toString(),
                                url = it.url ?: "",
                                width = it.s3ImageWidth.unboxOrZero(),
                                height = it.s3ImageHeight.unboxOrZero(),
                                color = it.s3ImageMainColor
                            )
                        )
                    // item type 0: text
                    0 ->
                        newList.add(
                            TextContentItemRow(
                                itemId = index.toString(),
                                content = it.descriptionMd
                            )
                        )
                }
            }
        }
        newList.toMutableList()
    }

    /** Maps [contentItems] as [mapContentItems] does. */
    operator fun invoke(contentItems: List<Content>): List<Labeled> = mapContentItems(contentItems)
}

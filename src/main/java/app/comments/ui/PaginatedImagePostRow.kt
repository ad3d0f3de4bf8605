/*
 * Carousel row for one topic. stableId hashes both topicId and shouldRefresh, so clearing the flag
 * changes the id.
 */
package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaginatedImagePostRow(
    val topicId: Int,
    var shouldRefresh: Boolean
) : Labeled {
    override val id get() = R.layout.paginated_carousel_view
    override fun stableId(): Int = hashCode()
    override val title: String get() = topicId.toString()
}

package renderablemapper

import app.paging.Labeled
import courseslist.CoursesListRow
import courseslist.CoursesListSkeletonRow

/** Builds the rows of the wishlists screens: the lists loaded so far, and placeholders while loading. */
object WishListRenderables {

    /** [count] placeholder rows, shown while the first page loads. */
    fun placeholders(count: Int): List<Labeled> = List(count) { CoursesListSkeletonRow() }

    /** The lists already shown, without placeholders (empty when none). */
    fun currentOrEmpty(current: List<Labeled>): List<Labeled> = current.filterIsInstance<CoursesListRow>()

    /** The lists already shown followed by a new page, each row editable or not as [editable] says. */
    fun merge(current: List<Labeled>, newLists: List<CoursesListRow>, editable: Boolean): List<Labeled> =
        currentOrEmpty(current) + newLists.map { it.copy(isEditable = editable) }
}

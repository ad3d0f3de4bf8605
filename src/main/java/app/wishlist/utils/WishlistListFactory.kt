package app.wishlist.utils

import app.paging.Labeled
import courseslist.CoursesListRow
import renderablemapper.WishListRenderables

/** Builds the rows of the add-to-wishlist dialog: its lists, and placeholders while a page loads. */
object WishlistListFactory {

    /** [count] placeholder rows for the first page. */
    fun createLoadingItems(count: Int): List<Labeled> = WishListRenderables.placeholders(count)

    /** The lists loaded so far followed by one placeholder row for the page loading. */
    fun appendLoadingItem(current: List<Labeled>): List<Labeled> =
        WishListRenderables.currentOrEmpty(current) + WishListRenderables.placeholders(1)

    /** The lists loaded so far (placeholders dropped) followed by a new page. */
    fun mergeItems(current: List<Labeled>, newItems: List<CoursesListRow>, editable: Boolean): List<Labeled> =
        WishListRenderables.merge(current, newItems, editable)
}

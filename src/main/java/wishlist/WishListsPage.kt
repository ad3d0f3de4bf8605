package wishlist

import courseslist.CoursesListRow

/** One page of the user's wishlists, as rows, with where the next page starts. */
data class WishListsPage(
    val wishLists: List<CoursesListRow>,
    val paging: PageInfo,
) {
    /** The rows, under the name the add-to-wishlist dialog reads them by. */
    val items: List<CoursesListRow> get() = wishLists

    /** The paging, under the name the add-to-wishlist dialog reads it by. */
    val pageInfo: PageInfo get() = paging

    data class PageInfo(val endCursor: String?, val hasNextPage: Boolean)
}

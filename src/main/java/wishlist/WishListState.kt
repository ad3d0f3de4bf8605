package wishlist

import app.paging.Labeled

/** What the list of wishlists of the add-to-wishlist dialog shows. */
sealed interface WishListState

/** The user's wishlists, as rows of the dialog. */
data class WishListLoaded(val renderables: List<Labeled>) : WishListState

/** What a wishlist's detail screen shows. */
sealed interface WishListDetailState

/** The courses of the wishlist, as rows of the detail screen. */
data class WishListContent(val items: List<Labeled>) : WishListDetailState

/** Nothing to list: the empty view shows instead of the list. */
object WishListEmpty : WishListState, WishListDetailState

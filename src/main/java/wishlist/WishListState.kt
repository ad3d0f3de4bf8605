package wishlist

import app.paging.Labeled

/** What the list of wishlists of the add-to-wishlist dialog shows. */
sealed interface WishListState

/** The user's wishlists, as rows of the dialog. */
data class WishListLoaded(val renderables: List<Labeled>) : WishListState

/** What a wishlist's detail screen shows: the view state its view model posts. */
typealias WishListDetailState = app.wishlist.ViewState

/** The courses of the wishlist, as rows of the detail screen. */
typealias WishListContent = app.wishlist.WishListDetailSuccessViewState

/** The add-to-wishlist dialog has no list to show: the empty view shows instead of the list. */
object WishListEmpty : WishListState

package app.wishlist.state

import app.paging.Labeled

/** What the add-to-wishlist dialog shows: the user's lists (with loading rows), or none yet. */
sealed class WishlistState

/** The lists to show, loading placeholders included. */
data class WishlistItems(val items: List<Labeled>) : WishlistState()

/** The user has no list yet. */
object WishlistEmpty : WishlistState()

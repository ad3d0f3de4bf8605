package app.wishlist

import wishliststate.ToggleWishlistState

/** A course of the shown list marked or unmarked as a favourite, under the names the wish list detail reads it by. */
typealias CourseListEvent = ToggleWishlistState

/** The course [ToggleWishlistState.value] was added to the wish list. */
typealias StateChanged = ToggleWishlistState.AddedToWishlist

/** The course [ToggleWishlistState.value] was removed from the wish list. */
typealias Progress = ToggleWishlistState.RemovedFromWishlist

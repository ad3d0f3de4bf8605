package wishliststate

/** A one-off state of the wish-list detail screen: WISHLIST_ERROR asks it to show the error dialog. */
enum class WishlistState {
    WISHLIST_ERROR
}

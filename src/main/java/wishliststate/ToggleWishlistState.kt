package wishliststate

/** A course of the shown list was marked or unmarked as a favourite. */
sealed class ToggleWishlistState {
    abstract val courseId: Int

    data class AddedToWishlist(override val courseId: Int) : ToggleWishlistState()

    data class RemovedFromWishlist(override val courseId: Int) : ToggleWishlistState()
}

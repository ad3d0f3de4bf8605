package wishliststate

/** A course of the shown list was marked or unmarked as a favourite. */
sealed class ToggleWishlistState {
    abstract val courseId: Int

    /** The course's id, under the name the wish list detail reads it by. */
    val value: Int get() = courseId

    data class AddedToWishlist(override val courseId: Int) : ToggleWishlistState()

    data class RemovedFromWishlist(override val courseId: Int) : ToggleWishlistState()
}

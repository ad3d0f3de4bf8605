package app.wishlist.events

/** What happened to a course of a wishlist's detail screen, told to the user in a snackbar. */
sealed class WishListEvent

/** The course at [index] was taken off the list; the snackbar's action puts it back. */
data class ItemRemoved(val index: Int) : WishListEvent()

object ItemAdded : WishListEvent()

/** The change could not be saved. */
object ItemFailed : WishListEvent()

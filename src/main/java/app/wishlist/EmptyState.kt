/*
 * Wish list view state with no content, kept as one parcelable singleton.
 */
package app.wishlist

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyState : ViewState()

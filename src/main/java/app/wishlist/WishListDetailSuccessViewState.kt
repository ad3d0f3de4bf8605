/*
 * Wish list detail view state holding the labeled items to show.
 */
package app.wishlist

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class WishListDetailSuccessViewState(
    val content: List<Labeled>,
) : ViewState()

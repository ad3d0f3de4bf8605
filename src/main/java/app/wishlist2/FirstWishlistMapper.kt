/*
 * Returns the first wish list; first() throws NoSuchElementException on an empty list.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Function
import wishlist.WishList

object FirstWishlistMapper : Function<List<WishList>, WishList> {
    override fun apply(wishLists: List<WishList>): WishList {
        return wishLists.first()
    }

}

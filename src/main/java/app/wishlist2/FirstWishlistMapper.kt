package app.wishlist2

import ua.i_2
import wishlist.WishList

object FirstWishlistMapper : i_2<List<WishList>, WishList> {
    override fun apply(wishLists: List<WishList>): WishList {
        // first() throws NoSuchElementException on an empty list. Every list after the first is
        // dropped.
        return wishLists.first()
    }

}

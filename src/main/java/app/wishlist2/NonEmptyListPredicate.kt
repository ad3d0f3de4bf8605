package app.wishlist2

import ua.k_2
import wishlist.WishList

/**
 * Passes only non-empty lists, which is the case FirstWishlistMapper's first() call requires.
 */
object NonEmptyListPredicate : k_2<List<WishList>> {
    override fun e(it: List<WishList>): Boolean {
        return it.isNotEmpty()
    }

}

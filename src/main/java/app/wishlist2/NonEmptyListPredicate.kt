/*
 * Lets a list of wish lists pass only when it holds at least one.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Predicate
import wishlist.WishList

object NonEmptyListPredicate : Predicate<List<WishList>> {
    override fun test(it: List<WishList>): Boolean {
        return it.isNotEmpty()
    }

}

/*
 * Accepts any string of length one or more, blanks included.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyStringPredicate : Predicate<String> {
    override fun test(it: String): Boolean {
        return it.isNotEmpty()
    }

}

/*
 * Passes a string only if it has a character, and whitespace counts.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyStringFilter : Predicate<String> {
    override fun test(it: String): Boolean {
        return it.isNotEmpty()
    }

}

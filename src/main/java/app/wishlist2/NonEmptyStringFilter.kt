package app.wishlist2

import ua.k_2

/**
 * Same check as NonEmptyStringPredicate: only strings with at least one character pass.
 */
object NonEmptyStringFilter : k_2<String> {
    override fun e(it: String): Boolean {
        return it.isNotEmpty()
    }

}

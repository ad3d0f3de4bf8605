package app.wishlist2

import ua.k_2

/**
 * Rejects "", which is the value NullToEmptyStringMapper produces for a missing user id.
 */
object NonEmptyStringPredicate : k_2<String> {
    override fun e(it: String): Boolean {
        return it.isNotEmpty()
    }

}

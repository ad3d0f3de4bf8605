package app.wishlist2

import ua.i_2
import user.User2

/**
 * Same as NullToEmptyStringMapper: a null id maps to the empty string.
 */
object NullToEmptyStringExtractor : i_2<User2, String> {
    override fun apply(it: User2): String {
        return it.id ?: ""
    }

}

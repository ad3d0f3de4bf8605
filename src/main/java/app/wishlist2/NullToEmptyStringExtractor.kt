/*
 * Yields a User2's id, or an empty string when that id is null.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Function
import user.User2

object NullToEmptyStringExtractor : Function<User2, String> {
    override fun apply(it: User2): String {
        return it.id ?: ""
    }

}

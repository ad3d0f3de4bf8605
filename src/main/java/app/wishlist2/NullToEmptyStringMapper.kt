/*
 * Maps a User2 to its id, turning a null id into an empty string.
 */
package app.wishlist2

import io.reactivex.rxjava3.functions.Function
import user.User2

object NullToEmptyStringMapper : Function<User2, String> {
    override fun apply(it: User2): String {
        return it.id ?: ""
    }

}

/*
 * Maps a user to its full name or permalink, with null becoming an empty string.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Function
import user.User2

object DescriptionOrEmptyMapper : Function<User2, String> {
    override fun apply(value: User2): String = value.fullNameOrPermalink.orEmpty()
}

/*
 * Maps a user to its id, with null becoming an empty string.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Function
import user.User2

object LabelOrEmptyMapper : Function<User2, String> {
    override fun apply(value: User2): String = value.id.orEmpty()
}

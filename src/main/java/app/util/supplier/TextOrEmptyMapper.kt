/*
 * Maps a user to its id, null becoming empty; the same result as LabelOrEmptyMapper.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Function
import user.User2

object TextOrEmptyMapper : Function<User2, String> {
    override fun apply(value: User2): String = value.id.orEmpty()
}

/*
 * Rx Function returning a User2's id, or an empty string when the id is null.
 */
package social

import io.reactivex.rxjava3.functions.Function
import user.User2

class NullToEmptyMapper<T, R> : Function<User2, String> {
    override fun apply(it: User2): String =
        it.id ?: ""

    companion object {
        val instance = NullToEmptyMapper<Any?, Any?>()
    }
}

package social

import ua.i_2
import user.User2

class NullToEmptyMapper<T, R> : i_2<User2, String> {
    /**
     * A user with a null id maps to an empty string, never to null.
     */
    override fun apply(it: User2): String =
        it.id ?: ""

    companion object {
        val instance = NullToEmptyMapper<Any?, Any?>()
    }
}

/*
 * Maps a user according to a mode fixed at construction: mode 0 gives the avatar URL, any other
 * mode the Plus flag.
 */
package app.util.supplier

import app.course.mapping.orFalse
import io.reactivex.rxjava3.functions.Function
import user.User2

class SwitchMapper(
    private val mode: Int,
) : Function<User2, Any> {

    override fun apply(value: User2): Any =
        when (mode) {
            // Only 0 picks this branch; VALUE_MAPPER's mode 1, or any other value, falls through
            // to the Plus flag.
            0 -> value.avatarUrl.orEmpty()
            else -> value.isPlus.orFalse()
        }

    companion object {
        @JvmField
        val STRING_MAPPER = SwitchMapper(0)

        @JvmField
        val VALUE_MAPPER = SwitchMapper(1)
    }
}

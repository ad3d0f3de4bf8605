/*
 * Maps a user to its admin flag, returned as Any, with null handled by orFalse.
 */
package app.util.supplier

import app.course.mapping.orFalse
import io.reactivex.rxjava3.functions.Function
import user.User2

object WrappedValueMapper : Function<User2, Any> {
    override fun apply(value: User2): Any = value.isAdmin.orFalse()
}

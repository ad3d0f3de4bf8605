package app.util.supplier

import io.reactivex.rxjava3.functions.Function
import user.User2

/**
 * A missing email becomes an empty string, so null is never emitted.
 */
object NullableStringMapper : Function<User2, Any> {
    override fun apply(value: User2): Any = value.email.orEmpty()
}

package teachers

import io.reactivex.rxjava3.functions.Function
import user.User

/** The signed-in user's id; empty when it has none. */
object CurrentUserIdMapper : Function<User, String> {
    override fun apply(user: User): String = user.id.orEmpty()
}

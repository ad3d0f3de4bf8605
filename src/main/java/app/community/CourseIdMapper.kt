package app.community

import app.course.mapping.orFalse
import io.reactivex.rxjava3.functions.Function
import user.User2

object CourseIdMapper : Function<User2, Boolean> {
    /**
     * A User2 maps to its admin flag, and the result is never null.
     */
    override fun apply(user: User2): Boolean {
        return user.isAdmin.orFalse()
    }
}

/** The user flow, whose type names no user, read through [mapper] as the user's admin flag. */
fun io.reactivex.rxjava3.core.Single<*>.map(mapper: CourseIdMapper): io.reactivex.rxjava3.core.Single<Boolean> =
    map { user -> mapper.apply(user as User2) }

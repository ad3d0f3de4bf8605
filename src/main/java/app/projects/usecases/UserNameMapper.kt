/*
 * Maps a user to its id, or an empty string when the id is null.
 */
package app.projects.usecases

import io.reactivex.rxjava3.functions.Function
import user.User2

object UserNameMapper : Function<User2, String> {
    override fun apply(user: User2): String = user.id ?: ""
}

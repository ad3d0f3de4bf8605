/*
 * Maps a user to its id, or an empty string when the id is null.
 */
package app.projects.usecases

import io.reactivex.rxjava3.functions.Function
import user.User2

object UserNameFallback : Function<User2, String> {
    override fun apply(t: User2): String = t.id ?: ""
}

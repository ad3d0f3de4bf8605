/*
 * Maps a user to its id, falling back to an empty string for null.
 */
package app.session.reset

import functions.Mapper
import user.User

object UserNameOrEmptyMapper : Mapper<User, String> {
    override fun apply(t: User): String {
        return t.id ?: ""
    }
}

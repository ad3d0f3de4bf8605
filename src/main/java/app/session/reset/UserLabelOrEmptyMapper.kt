/*
 * Returns the user's id, or an empty string when it is null.
 */
package app.session.reset

import functions.Mapper
import user.User

object UserLabelOrEmptyMapper : Mapper<User, String> {
    override fun apply(t: User): String {
        return t.id ?: ""
    }
}

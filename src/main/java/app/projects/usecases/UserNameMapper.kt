package app.projects.usecases

import ua.i_2
import user.User2

object UserNameMapper : i_2<User2, String> {
    /**
     * A null id becomes an empty string, which the combiners read as no user.
     */
    override fun apply(user: User2): String = user.id ?: ""
}

package app.projects.usecases

import ua.i_2
import user.User2

object UserNameFallback : i_2<User2, String> {
    /**
     * Same mapping as UserNameMapper: a null id becomes an empty string.
     */
    override fun apply(t: User2): String = t.id ?: ""
}

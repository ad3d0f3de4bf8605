/*
 * Declares loading, saving and clearing of a cached User.
 */
package app.auth

import org.dalririx.signInUp.data.entities.User

interface UserSessionStore {
    fun getCachedUser(userId: String?): User
    fun clear()
    fun saveUser(email: String, password: String?): User
}

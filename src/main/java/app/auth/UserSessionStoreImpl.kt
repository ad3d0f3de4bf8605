/*
 * Keeps the email and password in key-value storage and the User in a cache; getCachedUser prefers
 * the cache, and clear leaves the email stored.
 */
package app.auth

import org.dalririx.signInUp.data.entities.User
import app.cache.KeyValueCache
import app.storage4.KeyValueStorage
import java.util.NoSuchElementException

internal class UserSessionStoreImpl(
    private val cache: KeyValueCache<Any>,
    private val localStorage: KeyValueStorage,
) : UserSessionStore {

    companion object {
        private const val USER_EMAIL = "EMAIL"
        private const val USER_PASSWORD = "PASSWORD"
    }

    override fun getCachedUser(userId: String?): User {
        val cachedUser = try {
            // A null userId looks up the empty key; only NoSuchElementException leads to the
            // rebuild, and a cached value that is not a User fails the cast.
            cache.get(userId.orEmpty()) as User
        } catch (e: NoSuchElementException) {
            // Nothing cached: rebuild the user from the stored credentials
            val email = localStorage.getString(USER_EMAIL)
            val password = localStorage.getString(USER_PASSWORD)
            User(email = email, password = password)
        }
        return cachedUser
    }

    override fun clear() {
        localStorage.remove(USER_PASSWORD)
        cache.remove(localStorage.getString(USER_EMAIL))
    }

    override fun saveUser(email: String, password: String?): User {
        localStorage.putString(USER_EMAIL, email)
        // A null password is written as an empty string, while the User built on the next line
        // keeps the null.
        localStorage.putString(USER_PASSWORD, password.orEmpty())
        val user = User(email = email, password = password)
        return cache.put(user, email) as User
    }
}

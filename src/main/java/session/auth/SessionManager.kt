package session.auth

import Ca.v_2
import Da.j
import za.b_2
import za.q_2

/**
 * Manages and observes the current session.
 */
interface SessionManager {
    fun getAccessToken(): String
    /**
     * Emits whether a user is logged in.
     */
    fun observeSessionState(): v_2<Boolean>

    /**
     * Get a completable that performs this user logout.
     *
     * @return A completable that performs this user logout
     */
    fun logout(): b_2

    /**
     * Log in with user and password.
     *
     * @param user User's name.
     * @param password User's password.
     */
    fun login(user: String, password: String): j<*, *>

    /**
     * Log in with Facebook token.
     *
     * @param accessToken Facebook's access token.
     */
    fun loginWithFacebookToken(accessToken: String): j<*, *>

    /**
     * Stores user credentials.
     *
     * @param createdAt Time in which session was created.
     * @param accessToken The current access token.
     * @param refreshToken The current refresh token.
     * @return A single emitting the access token held when this was called.
     */
    fun storeSession(createdAt: Long, accessToken: String, refreshToken: String): q_2<String>
}

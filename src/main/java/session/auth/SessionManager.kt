package session.auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Manages and observes the current session.
 */
interface SessionManager {
    fun getAccessToken(): String
    /**
     * Emits whether a user is logged in.
     */
    fun observeSessionState(): Observable<Boolean>

    /** The same login changes, under the name the My courses screen reads them by. */
    fun observeUpdates(): Observable<Boolean> = observeSessionState()

    /** The same login changes, under the name the course landing reads them by. */
    fun observeUserChanges(): Observable<Boolean> = observeSessionState()

    /**
     * Emits whether the signed-in user has an active Plus subscription: false while nobody is
     * signed in, else the Plus flag of the user last loaded in this session.
     */
    fun observeIsSubscribed(): Observable<Boolean>

    /** Records the Plus flag of the signed-in user just loaded, for observeIsSubscribed. */
    fun updateIsSubscribed(isSubscribed: Boolean)

    /**
     * Get a completable that performs this user logout.
     *
     * @return A completable that performs this user logout
     */
    fun logout(): Completable

    /**
     * Log in with user and password.
     *
     * @param user User's name.
     * @param password User's password.
     */
    fun login(user: String, password: String): Single<String>

    /**
     * Log in with Facebook token.
     *
     * @param accessToken Facebook's access token.
     */
    fun loginWithFacebookToken(accessToken: String): Single<String>

    /**
     * Stores user credentials.
     *
     * @param createdAt Time in which session was created.
     * @param accessToken The current access token.
     * @param refreshToken The current refresh token.
     * @return A single emitting the access token held when this was called.
     */
    fun storeSession(createdAt: Long, accessToken: String, refreshToken: String): Single<String>
}

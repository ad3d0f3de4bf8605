/*
 * Sets the session's two tokens and stores the given time plus
 * TIME_ACCESS_TOKEN_EXPIRATION_THRESHOLD as the expiration time; for example, 0 becomes 7200.
 */
package session.auth

import io.reactivex.rxjava3.functions.Action

class SaveTokensAction(
        val session: AuthSessionManager,
        val accessToken: String,
        val refreshToken: String,
        val expirationTime: Long
) : Action {
    override fun run() {
        session.accessToken = accessToken
        session.refreshToken = refreshToken
        session.expirationTime = expirationTime + AuthSessionManager.TIME_ACCESS_TOKEN_EXPIRATION_THRESHOLD
    }
}

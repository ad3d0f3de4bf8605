/*
 * Pushes whether the access token is non-empty to loggedInState, but only when loggedIn is true;
 * otherwise it does nothing.
 */
package session.auth

import io.reactivex.rxjava3.functions.Action

class UpdateLoggedInStateAction(val loggedIn: Boolean, val session: AuthSessionManager) : Action {
    override fun run() {
        if (loggedIn) {
            session.loggedInState.onNext(session.accessToken.isNotEmpty())
        }
    }
}

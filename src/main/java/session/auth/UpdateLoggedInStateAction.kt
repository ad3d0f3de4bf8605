package session.auth

import ua.a_2

class UpdateLoggedInStateAction(val loggedIn: Boolean, val session: AuthSessionManager) : a_2 {
    /**
     * When loggedIn is false loggedInState is left alone; otherwise it gets whether the stored
     * access token is non-empty.
     */
    override fun run() {
        if (loggedIn) {
            session.loggedInState.d(session.accessToken.isNotEmpty())
        }
    }
}

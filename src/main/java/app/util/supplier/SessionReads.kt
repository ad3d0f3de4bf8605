package app.util.supplier

import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import user.User2
import session.auth.SessionManager

/** The session's access token, empty when no one is signed in. */
internal val SessionManager.token: String
    get() = getAccessToken()

/** The signed-in user, as the repository loads it. */
@Suppress("UNCHECKED_CAST")
internal val UserRepository.userFlow: Single<User2>
    get() = getUserFlow() as Single<User2>

package domain

import app.session.reset.UserDependencies
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import user.User

/**
 * Reads a user's public profile, and the signed-in account it is compared with; the caller zips
 * the two and delivers on [schedulers].
 */
class GetUserProfile(dependencies: UserDependencies) {
    val tokenProvider = TokenProvider(dependencies)
    val accountRepository = AccountRepository(dependencies)
    val profileRepository = ProfileRepository(dependencies)
    val schedulers: Scheduler = dependencies.schedulers

    data class Params(val userId: Int)

    /** The session's access token; empty when nobody is signed in. */
    class TokenProvider(private val dependencies: UserDependencies) {
        fun getToken(): String = dependencies.session.getAccessToken()
    }

    /** The signed-in account. */
    class AccountRepository(private val dependencies: UserDependencies) {
        fun getAccount(): Single<User> = dependencies.userRepository.getUserFlow().map { it as User }
    }

    /** The public profile of the user with the given id. */
    class ProfileRepository(private val dependencies: UserDependencies) {
        fun getProfile(userId: Int): Single<User> = dependencies.profileRepository.loadItem(userId)
    }
}

package app.mivero.usecase

import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user as the course landing reads it, from [getUser]: the user's id, the Plus
 * status and whether the user has Plus.
 */
class LandingUserUseCase(private val getUser: UserPlusRepository) {

    /** The user's id, or an empty string when nobody is signed in ([refresh] as loadUserName). */
    fun getUser(refresh: Boolean): Single<String> = getUser.loadUserName(refresh)

    /** The Plus status; fails when nobody is signed in. */
    fun getPlusStatus(): Single<UserPlusRepository.UserPlusStatus> = getUser.userPlusStatusFlow

    /** Whether the user has Plus; false when nobody is signed in. */
    fun getUserDetails(): Single<Boolean> = getUser.isPlusUser()
}

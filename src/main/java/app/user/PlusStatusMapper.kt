package app.user

import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.functions.Function

/**
 * Reads from a Plus status whether a user is signed in; the landing turns a failed status (nobody
 * signed in) into false.
 */
object PlusStatusMapper : Function<UserPlusRepository.UserPlusStatus, Boolean> {
    override fun apply(status: UserPlusRepository.UserPlusStatus): Boolean = status.isUserLoggedIn
}

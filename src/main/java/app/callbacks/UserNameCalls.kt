package app.callbacks

import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.core.Single

/** Loads the signed-in user's name (empty without a session), run with [execute]. */
internal class UserNameLoader(private val repository: UserPlusRepository) {
    fun execute(): Single<String> = repository.loadUserName(false)
}

/** The user name loader, as the callbacks read it from the user repository. */
internal val UserPlusRepository.loadUserName: UserNameLoader
    get() = UserNameLoader(this)

package username

import io.reactivex.rxjava3.core.Single

/** Loads the signed-in user's name through [repository]. */
class UserNameInteractor(val repository: Repository) {
    /** Where the user's name comes from. */
    fun interface Repository {
        fun loadUserName(): Single<String>
    }
}

package profilesync

import io.reactivex.rxjava3.core.Single

/** Loads a user's profile from [repository]. */
class ProfileLoader(val repository: Repository) {
    fun interface Repository {
        fun getProfile(userId: String): Single<*>
    }
}

package plus

import io.reactivex.rxjava3.core.Single

/** Loads the profiles offered to Plus users of a country from [repository]. */
class PlusProfilesLoader(val repository: Repository) {
    fun interface Repository {
        fun getProfiles(countryCode: String, userId: String): Single<List<Any?>>
    }
}

package usercourses

import io.reactivex.rxjava3.core.Single

/** Loads the courses a user has access to through [repository]. */
class UserCoursesInteractor(val repository: Repository) {
    /** Where the user's courses come from. */
    fun interface Repository {
        fun getCoursesAvailable(userId: String): Single<*>
    }
}

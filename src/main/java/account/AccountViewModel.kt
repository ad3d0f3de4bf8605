package account

import base.BaseViewModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** The account screen's view model: [profileSync] brings the signed-in user and their profile together. */
class AccountViewModel(val profileSync: ProfileSync) : BaseViewModel() {

    /** Where the user and the profile come from, and the scheduler their sync reports on. */
    class ProfileSync(val userSource: UserSource, val profileSource: ProfileSource, val scheduler: Scheduler) {
        /** The profile saved for [user]. */
        fun save(user: Any, profile: Any): Single<Any> = profileSource.save(user, profile)
    }

    fun interface UserSource {
        fun observe(): Single<Any>
    }

    interface ProfileSource {
        fun fetch(): Single<Any>

        fun save(user: Any, profile: Any): Single<Any>
    }
}

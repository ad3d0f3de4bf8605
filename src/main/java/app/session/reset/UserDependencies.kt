package app.session.reset

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.repository.Repository
import domain.user.UserRepository
import session.auth.SessionManager

/**
 * Groups the user and profile repositories, session and error mapper.
 */
class UserDependencies(
    val userRepository: UserRepository,
    val session: SessionManager,
    val profileRepository: Repository,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The signed-in user's repository, as the profile reload reads it. */
    val repository: UserRepository get() = userRepository
    /**
     * The user id here is an Int, while the mappers in this package produce String ids.
     */
    data class Param(val userId: Int)
}

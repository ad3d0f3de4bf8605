package teachers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import social.SocialUserViewModelDependencies
import user.User

/**
 * Reads a teacher's profile and the signed-in user it is compared with; the caller zips the two and
 * delivers on [schedulers].
 */
class TeacherProfileUseCase(dependencies: SocialUserViewModelDependencies, val teacherRepository: TeacherRepository) {
    val session = TokenProvider(dependencies)
    val userRepository = CurrentUserRepository(dependencies)

    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /** The session's access token; empty when nobody is signed in. */
    class TokenProvider(private val dependencies: SocialUserViewModelDependencies) {
        fun getToken(): String = dependencies.session.getAccessToken()
    }

    /** The signed-in user. */
    class CurrentUserRepository(private val dependencies: SocialUserViewModelDependencies) {
        fun getCurrentUser(): Single<User> = dependencies.userRepository.getUser()
    }
}

package app.session.reset

import app.social.data.SocialRepository
import apierror.ErrorMapper
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers
import rx.mapErrors

/**
 * Holds the error mapper and the social repository, with no logic of its own.
 */
class SocialLoginDependencies(
    val errorParser: ErrorMapper,
    val socialUserRepository: SocialRepository
) {
    /** The permalink of the user with this id, delivered on the main thread. */
    operator fun invoke(userId: String): Single<String> =
        socialUserRepository.fetchHandle(userId.toInt()).mapErrors(errorParser).applySchedulers()
}

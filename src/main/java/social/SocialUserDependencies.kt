package social

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.social.data.SocialRepository
import apierror.ErrorMapper

/**
 * Bundles the repository and error mapper so both are injected together.
 */
class SocialUserDependencies(
        val socialUserRepository: SocialRepository,
        val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: SocialRepository get() = socialUserRepository
}

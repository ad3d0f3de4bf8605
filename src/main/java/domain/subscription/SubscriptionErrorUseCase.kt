package domain.subscription

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import courses.api.service.CourseRepository

/**
 * Needs only the repository and the error mapper, with no user repository.
 */
class SubscriptionErrorUseCase(
    val subscriptionsRepository: CourseRepository,
    val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: CourseRepository get() = subscriptionsRepository
}

package app.subscription3

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import courses.api.service.CourseRepository
import domain.user.UserRepository
import apierror.ErrorMapper

/**
 * A plain holder with no logic; all three fields are fixed at construction.
 */
class SubscriptionDependencies(
  val subscriptionsRepository: CourseRepository,
  val userRepository: UserRepository,
  val errorParser: ErrorMapper,
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    /** Where the signed-in user comes from, as the plan change reads it. */
    val source: UserRepository get() = userRepository
}

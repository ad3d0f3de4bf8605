package app.courses6

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.courses.api.SubscriptionSource
import apierror.ErrorMapper

/**
 * Groups the repository and error mapper used for areas.
 */
class AreaDependencies(
  val areaRepository: SubscriptionSource,
  val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: SubscriptionSource get() = areaRepository
}

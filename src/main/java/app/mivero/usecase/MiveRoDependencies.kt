/*
 * Groups the course repository and error mapper with a scheduler; each read of scheduler asks
 * AndroidSchedulers for the main-thread scheduler.
 */
package app.mivero.usecase

import courses.api.CourseRepository
import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class MiveRoDependencies(
    val repository: CourseRepository,
    val errorParser: ErrorMapper,
) {
    /** Where the results are delivered: the main thread. */
    val scheduler: Scheduler get() = AndroidSchedulers.mainThread()

    companion object {}
}

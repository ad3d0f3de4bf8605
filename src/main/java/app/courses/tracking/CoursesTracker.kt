package app.courses.tracking

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.tracking9.EventTracker
import apierror.ErrorMapper
import projectapi.ProjectSectionApi

/**
 * Holds the dependencies shared by course trackers; the viewed tracker reads only tracker.
 */
class CoursesTracker(
    val tracker: EventTracker,
    val repository: ProjectSectionApi,
    val errorParser: ErrorMapper,
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /** The tracker that project events are sent through. */
    val analytics: EventTracker get() = tracker
    companion object {
        const val DEFAULT_COUNT = 0
    }
}

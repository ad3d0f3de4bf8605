package app.courses.tracking

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Completable
import analytics.AnalyticsEvents
import app.courses.api.CourseRepository
import org.dalririx.courses_core.domain.entities.Course
import org.koin.core.context.GlobalContext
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
    /** Where the tracked course is read from. */
    val courseRepository: CourseRepository by lazy { GlobalContext.get().get<CourseRepository>() }

    /** A project card of the course was chosen. */
    fun trackProjectSelected(course: Course, projectId: String): Completable = Completable.fromAction {
        tracker.track(AnalyticsEvents, "course_project_selected", "course_id" to course.id, "course_title" to course.title, "project_id" to projectId)
    }

    /** The course's projects list was shown to the user, or is loading for them. */
    fun trackProjectsVisibility(course: Course, userId: Int, isLoading: Boolean): Completable = Completable.fromAction {
        tracker.track(AnalyticsEvents, "course_projects_viewed", "course_id" to course.id, "user_id" to userId, "is_loading" to isLoading)
    }

    /** The alert about editing projects on the web was shown. */
    fun trackAlertShown(course: Course): Completable = Completable.fromAction {
        tracker.track(AnalyticsEvents, "course_project_alert_shown", "course_id" to course.id)
    }

    /** Editing an unpublished project on the web was chosen. */
    fun trackEditProjectSelected(course: Course, projectId: String): Completable = Completable.fromAction {
        tracker.track(AnalyticsEvents, "course_project_edit_selected", "course_id" to course.id, "project_id" to projectId)
    }
    /** A project of the course was shared. */
    fun trackProjectShared(course: Course, projectId: String): Completable = Completable.fromAction {
        tracker.track(AnalyticsEvents, "course_project_shared", "course_id" to course.id, "project_id" to projectId)
    }
    companion object {
        const val DEFAULT_COUNT = 0
    }
}

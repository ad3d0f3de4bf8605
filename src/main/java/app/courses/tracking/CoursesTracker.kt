package app.courses.tracking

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
    companion object {
        const val DEFAULT_COUNT = 0
    }
}

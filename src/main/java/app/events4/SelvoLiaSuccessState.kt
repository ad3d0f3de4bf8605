package app.events4

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

/**
 * All four fields are non-null, so a success state always has a course and a recent video.
 */
data class SelvoLiaSuccessState(
    val course: Course,
    val mostRecentViewedVideo: MostRecentViewedVideo,
    val hasFullAccess: Boolean,
    val shouldShowProjects: Boolean
) : SelvoLiaStateBase2() {
    /** Whether the projects tab is shown, under the name the course player screen reads. */
    val hasProjects: Boolean get() = shouldShowProjects
}

/*
 * Bundles a course, its most recently viewed video and the user's access, projects, Plus, loading
 * and purchase flags into one value.
 */
package app.purchase7

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

data class SelvoLia(
    val course: Course,
    val mostRecentViewedVideo: MostRecentViewedVideo,
    val hasFullAccess: Boolean,
    val shouldShowProjects: Boolean,
    val isPlusUser: Boolean,
    val loadFinished: Boolean,
    val purchasedByUser: Boolean
)

package app.course.model

import org.dalririx.courses_core.domain.entities.Course

/**
 * Lists default to empty and briraVio to null, but isAllDataObtained has no default and must
 * always be passed.
 */
internal data class MiveRo(val course: Course,
                                   val userLanding: UserLanding,
                                   val recommendedCourses: List<Course> = emptyList(),
                                   val telvoNia: List<CourseProject> = emptyList(),
                                   val briraVio: FullBriraVio? = null,
                                   val isAllDataObtained: Boolean) {
    /** The page view is counted once per load, when every part of the landing has arrived. */
    val trackPageView: Boolean get() = isAllDataObtained

    /** The course pack offered beside the course, if any. */
    val bundleBriraVio: FullBriraVio? get() = briraVio
}

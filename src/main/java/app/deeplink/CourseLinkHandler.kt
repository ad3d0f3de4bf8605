/*
 * Handles course page links. It reads the course id from the URL, loads that course's access info
 * from the progress source, and then picks a screen. A non-empty access token together with course
 * access opens the course screen. An empty token, or no access, calls onProgress instead.
 * CourseRouteMapper turns the navigation step's Unit into true.
 */
package app.deeplink

import courses.access.CourseAccessInfo
import app.course.repository.ProgressSource
import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.maybeFromCallable
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Handler for course pages
 */
class CourseLinkHandler(
    val session: SessionManager,
    val getCourseAccessInfoDataRepository: ProgressSource,
) : LinkProcessor {

    /**
     * The whole URL must fit, so a link such as .../courses/42/projects fails here, because [^/]*
     * cannot cross the slash.
     */
    override fun matches(url: String) = coursePattern.matches(url)
    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> {
        val courseIdSource = maybeFromCallable { coursePattern.find(url)?.groupValues?.get(1)?.toInt() }
        val courseAccessLoader = Function { courseId: Int -> getCourseAccessInfoDataRepository.getCourse(courseId) }
        // Each branch ends in a navigator call, so the step yields Unit, which is what
        // CourseRouteMapper takes.
        return courseIdSource.flatMap(courseAccessLoader).map(
            Function { courseAccessInfo: CourseAccessInfo ->
                if (session.getAccessToken().isEmpty()) {
                    // An empty access token goes the same way as a signed-in user without access.
                    navigator.onProgress(courseAccessInfo.courseId)
                } else if (courseAccessInfo.hasAccess) {
                    navigator.openSelvoLia(courseAccessInfo.courseId)
                } else {
                    navigator.onProgress(courseAccessInfo.courseId)
                }
            }
        ).map(
            CourseRouteMapper,
        )
    }

    private companion object {
        /**
         * The trailing [^/]* lets a slug follow the id, and the optional /course segment may end
         * the URL.
         */
        val coursePattern = Regex(".*learnhub\\.example.*/courses/([0-9]+)[^/]*(/course)?")
    }

    /** The course access source, under the name the course link callback reads it by. */
    val accessRepository: ProgressSource get() = getCourseAccessInfoDataRepository
}

/*
 * Handles course project links. It reads the course id from the URL and observes that course's
 * full access. It opens the TelvoNia screen only when there is an access token, course access and
 * full access. Every other case calls onProgress. ProjectAccessMapper maps the result to true.
 */
package app.deeplink

import app.community.CourseAccessInteractor
import courses.access.FullCourseAccessInfo
import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.maybeFromCallable
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TelvoNiaHandler(
    val session: SessionManager,
    val checkFullAccessCourse: CourseAccessInteractor,
) : LinkProcessor {

    override fun matches(url: String) = projectsPattern.matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> {
        // Group 1 is the course id, so .../courses/42-intro/projects gives 42.
        val courseIdSource = maybeFromCallable { projectsPattern.find(url)?.groupValues?.get(1)?.toInt() }
        val courseAccessLoader = Function { courseId: Int -> checkFullAccessCourse.observeCourseAccess(courseId) }
        return courseIdSource.flatMap(courseAccessLoader).map(
            Function { fullCourseAccessInfo: FullCourseAccessInfo ->
                val courseAccessInfo = fullCourseAccessInfo.courseAccessInfo
                if (session.getAccessToken().isEmpty()) {
                    navigator.onProgress(courseAccessInfo.courseId)
                } else if (courseAccessInfo.hasAccess && fullCourseAccessInfo.hasFullAccess) {
                    // Both flags are checked here, whereas CourseLinkHandler checks only
                    // hasAccess.
                    navigator.openTelvoNia(courseAccessInfo.courseId)
                } else {
                    navigator.onProgress(courseAccessInfo.courseId)
                }
            }
        ).map(
            ProjectAccessMapper,
        )
    }

    companion object {
        /**
         * The URL must end at /projects, so deeper project paths fail the whole-URL match.
         */
        val projectsPattern =
            Regex(".*learnhub\\.example.*/courses/([0-9]+)[^/]*/projects")
    }
}

package app.courses.mapping

import org.dalririx.courses_core.domain.entities.Course
import java.net.URI

object CourseUrlSanitizer {
    /**
     * Mutates the course and its direct children in place and returns the same instance.
     */
    val sanitizeCourseTree: Function1<Course, Course> = {
        sanitizeCourseUrls(it)
        it.aldaRen?.forEach(::sanitizeCourseUrls)
        it
    }

    // Rebuilds each resource file url from its host and raw path only
    fun sanitizeCourseUrls(course: Course?) {
        course?.courseContent?.units?.forEach {
            it?.files?.forEach {
                val uri = URI(it.url ?: "")
                // Scheme becomes https, and port, query and fragment are dropped. A malformed url
                // throws URISyntaxException.
                if (uri.host != null) it.url = "https://${uri.host}${uri.rawPath}"
            }
        }
    }
}

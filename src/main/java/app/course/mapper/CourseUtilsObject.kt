package app.course.mapper

import app.course4.ContentTab
import app.course4.LandingCourseParams
import org.dalririx.courses_core.domain.entities.Course
import java.io.InputStream
import java.io.OutputStream

/**
 * The course helpers of this package under the one name their callers use: CourseUtils.x(...).
 */
object CourseUtils {

    @JvmStatic
    fun copyStream(stream: InputStream, out: OutputStream) = app.course.mapper.copyStream(stream, out)

    @JvmStatic
    fun buildCourseItems(course: Course, index: Int): ArrayList<Any> = app.course.mapper.buildCourseItems(course, index)

    @JvmStatic
    fun buildClickEvent(course: Course, clickType: ContentTab): LandingCourseParams =
        app.course.mapper.buildClickEvent(course, clickType)
}

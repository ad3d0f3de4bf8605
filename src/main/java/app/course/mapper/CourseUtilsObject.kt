package app.course.mapper

import app.course4.ContentTab
import app.course4.LandingCourseParams
import app.paging.Labeled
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
    fun buildCourseItems(course: Course, selectedTabIndex: Int): List<Labeled> =
        app.course.mapper.buildCourseItems(course, selectedTabIndex).map { it as Labeled }

    @JvmStatic
    fun buildClickEvent(course: Course, clickType: ContentTab): LandingCourseParams =
        app.course.mapper.buildClickEvent(course, clickType)
}

package app.course.mapper

import app.course4.ContentTab
import app.course4.LandingCourseParams
import app.paging.Labeled
import app.parcel.ActiveState
import app.parcel.BaseParcelable
import app.parcel.ErrorState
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

    /**
     * The card state of a course's publishing state, as the course lists bind it: "published"
     * courses show their rating (ErrorState), released and any other ones their start day.
     */
    @JvmStatic
    fun toPublishStatus(aasmState: String?): BaseParcelable =
        if (aasmState == "published") ErrorState.instance else ActiveState.instance

    @JvmStatic
    fun buildClickEvent(course: Course, clickType: ContentTab): LandingCourseParams =
        app.course.mapper.buildClickEvent(course, clickType)
}

package coursedetail

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_core.domain.entities.VideoItem
import teachers.TeacherUiModel

/** What kind of course a child course screen shows. */
sealed class ChildCourseType {
    /** A course made of other courses. */
    object Bundle : ChildCourseType()

    /** A specialization, with the teachers who teach it. */
    data class Specialization(val teachers: List<TeacherUiModel>) : ChildCourseType()

    /** A course on its own. */
    object Standalone : ChildCourseType()
}

/** The time left ([remainingMillis]) while a course is open to Plus members. */
data class OpenForPlusHeaderUiModel(val remainingMillis: Long)

/** The header of a child course screen. */
data class ChildCourseHeaderUiModel(
    val title: String,
    val cover: String,
    val colorPlaceHolder: String,
    val teacherAvatar: String,
    val teacher: Teacher?,
    val teacherId: String,
    val childCoursesCount: Int,
    val type: ChildCourseType,
    val openForPlusHeader: OpenForPlusHeaderUiModel?,
    val mostRecentViewedVideo: VideoItem?,
)

/** The content of a child course screen: the course, the last video watched and whether it is downloaded. */
data class ChildCourseContentUiModel(
    val course: Course,
    val mostRecentViewedVideo: VideoItem?,
    val isVideoDownloaded: Boolean,
    val isLoading: Boolean,
)

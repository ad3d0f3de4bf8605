package app.components.courserow

import app.aldaren.CourseItem
import org.dalririx.R
import org.dalririx.components.course_row.presentation.renders.CourseRow
import org.dalririx.courses_core.domain.entities.Teacher

/** The list row of a course; plus marks show only where plus is enabled and the course is open for plus. */
fun createCourseRow(
    id: Int?,
    title: String?,
    teacherName: String?,
    cover: String?,
    colorPlaceHolder: String?,
    userAccess: Boolean?,
    teacherId: Int?,
    isOpenForPlus: Boolean?,
    isPlusEnabled: Boolean,
): CourseRow = CourseRow(
    id = R.layout.course_card,
    courseId = id,
    title = title.orEmpty(),
    description = teacherName,
    teacher = Teacher(fullNameOrPermalink = teacherName, id = teacherId?.toString()),
    coverUrl = cover,
    coverColor = colorPlaceHolder,
    userAccess = userAccess,
    accessType = if (isOpenForPlus == true && isPlusEnabled) CourseItem.AccessType.FREE_WITH_PLUS else CourseItem.AccessType.NONE,
    isClickable = true,
)

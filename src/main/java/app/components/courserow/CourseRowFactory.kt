package app.components.courserow

import org.dalririx.components.course_row.presentation.renders.CourseRow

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
    id = id ?: 0,
    title = title.orEmpty(),
    teacherName = teacherName,
    teacherId = teacherId,
    cover = cover,
    colorPlaceHolder = colorPlaceHolder,
    userAccess = userAccess,
    isOpenForPlus = isOpenForPlus == true,
    isPlusEnabled = isPlusEnabled,
)

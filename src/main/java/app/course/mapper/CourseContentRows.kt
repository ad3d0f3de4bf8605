package app.course.mapper

import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_landing.course_content.presentation.view.LessonItem

// The rows of the landing's course content, under the names and fields buildCourseItems builds
// them with: each stands for the list row it returns.

/** A unit header: [position] is the unit's 1-based number as text. */
internal fun UnitRow(
    unitId: Int,
    position: String,
    unitTitle: String,
    isSpecialization: Boolean,
    isFinalProject: Boolean = false,
) = app.lessons.list.UnitRow(
    unitId = unitId,
    unitNumber = position,
    unitName = unitTitle,
    isSpecializationCourse = isSpecialization,
    isFinalProject = isFinalProject
)

/** A lesson of unit [position]. */
internal fun LessonRow(
    lessonId: Int,
    courseId: Int,
    courseCategory: Int?,
    courseCover: String,
    courseTitle: String,
    lessonTitle: String,
    lessonVideoItem: VideoItem?,
    isShortLesson: Boolean,
    isChildCourseLesson: Boolean,
    position: Int,
    unitTitle: String,
) = LessonItem(
    lessonId, courseId, courseCategory, courseCover, courseTitle, lessonTitle, lessonVideoItem,
    isShortLesson, isChildCourseLesson, position, unitTitle
)

/** The tabs of a basic course's child courses, [currentChildIndex] selected. */
internal fun AldaRenTabBarRow(aldaRenCount: Int, currentChildIndex: Int) =
    app.aldaren.AldaRenTabBarRow(aldaRenLength = aldaRenCount, currentSelection = currentChildIndex)

/** Blank space of [height] dp. */
internal fun EmptyRow(height: Int) = app.rows2.EmptyRow(heightDp = height)

/** The course's summary; a child course's summary (shown above the child courses' tabs) is raised. */
internal fun CourseSummaryRow(
    aldaRenCount: Int,
    courseLessonsCount: Int,
    overallVideoDuration: Int,
    courseResourcesCount: Int,
    courseTasksCount: Int,
    courseUnitsCount: Int,
    educationalLevel: String,
    hasFinalProject: Boolean,
    isSpecialization: Boolean,
    isChildCourse: Boolean,
) = course.rows.CourseSummaryRow(
    aldaRenCount, courseLessonsCount, overallVideoDuration, courseResourcesCount, courseTasksCount,
    courseUnitsCount, educationalLevel, hasFinalProject, isSpecialization, hasViewElevation = isChildCourse
)

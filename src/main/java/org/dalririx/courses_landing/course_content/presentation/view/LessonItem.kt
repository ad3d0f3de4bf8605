package org.dalririx.courses_landing.course_content.presentation.view

import android.os.Parcelable
import app.lessons.list.LessonRow
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_landing.R

/**
 * A lesson row of the landing's course content list. [item] is the lesson as the row shows it,
 * with how far the user has watched it, which the list patches in place as the player reports.
 */
@Parcelize
data class LessonItem(val item: CourseContentLesson) : Labeled {

    override val id: Int get() = R.layout.item_course_content_lesson

    override val label: String get() = item.id.toString()

    /** The lesson as the content list's lesson holder (VideoItemViewHolder) binds it. */
    val lessonRow: LessonRow
        get() = LessonRow(
            lessonId = item.id, courseId = item.courseId, categoryId = item.courseCategory,
            courseCover = item.courseCover, courseTitle = item.courseTitle, lessonTitle = item.lessonTitle,
            videoItem = item.videoItem, unitNumber = item.position, unitName = item.unitTitle
        )

    /** A lesson row as the course content builder names its fields. */
    constructor(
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
    ) : this(
        CourseContentLesson(
            lessonId, courseId, courseCategory, courseCover, courseTitle, lessonTitle, lessonVideoItem,
            isShortLesson, isChildCourseLesson, position, unitTitle
        )
    )
}

/**
 * One lesson of the course content: [position] is its unit's 1-based number, [watchedDuration]
 * the position (ms) the user reached in its video and [isCompleted] whether it was watched to the end.
 */
@Parcelize
data class CourseContentLesson(
    val id: Int,
    val courseId: Int,
    val courseCategory: Int?,
    val courseCover: String,
    val courseTitle: String,
    val lessonTitle: String,
    val videoItem: VideoItem?,
    val isShortLesson: Boolean,
    val isChildCourseLesson: Boolean,
    val position: Int,
    val unitTitle: String,
    val watchedDuration: Int = 0,
    val isCompleted: Boolean = false,
) : Parcelable

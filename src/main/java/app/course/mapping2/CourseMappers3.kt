/*
 * Turns the full-course-content query result into domain Course, CourseContent and CourseUnit
 * entities. courseDetailMapper first builds the CourseContent by passing each course unit through
 * courseUnitMapper, then wraps it with course-level fields in a Course. courseUnitAltMapper does
 * the same unit conversion for the CourseUnit2 type. Lesson and final-project videos are
 * summarised by VideoItemMapper.toVideoItemSummary from each video item's fragment.
 */
package app.course.mapping2

import app.course2.FullCourseContent
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.courses_core.domain.entities.Task
import org.dalririx.courses_core.domain.entities.Teacher

/**
 * Maps one unit and its nested lessons, tasks, resources and files. Each nested list stays null,
 * rather than becoming empty, when the response's list is null, so consumers must handle null
 * collections.
 */
val courseUnitMapper: (FullCourseContent.CourseUnit1) -> CourseUnit = {
    with(it) {
        CourseUnit(
            id = this.id?.toInt().unboxOrZero(),
            title = this.title,
            description = this.body,
            completedByUser = this.completedByUser,
            lessons = this.courseLessons?.map {
                // A lesson without a video item gets a null videoItemSummary.
                Lesson(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    description = it.body,
                    isPublic = it.isPublic,
                    videoItemSummary = it.videoItem?.let { videoItem -> VideoItemMapper.toVideoItemSummary(videoItem.videoItemFragment) }
                )
            },
            tasks = this.courseTasks?.map {
                Task(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    description = it.body,
                    isExercise = it.isExercise,
                    practiceNumber = it.practiceNumber,
                    completedByUser = it.completedByUser,
                    topicId = it.topicId
                )
            },
            resources = this.courseResources?.map {
                // Resources keep their HTML body under bodyHtml rather than a description field.
                Resource(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    bodyHtml = it.bodyHtml
                )
            },
            files = this.courseFiles?.map {
                // A file's body becomes its description, and its url is passed through unchanged.
                ResourceFile(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    description = it.body,
                    url = it.url
                )
            }
        )
    }
}

/**
 * Whatever the response says, enrolled is fixed to true and is_new and isGuidedProject to false.
 * The teacher is copied both as teacher and as the only entry of teachers.
 */
val courseDetailMapper: (FullCourseContent.Course2) -> Course = { data ->

    val content = data.run {
        // units is null when the response has no unit list; otherwise each unit goes through
        // courseUnitMapper in order.
        CourseContent(
            currentUnitId = this.id?.toInt().unboxOrZero(),
            units = this.courseUnits?.map(
                courseUnitMapper
            ),
            // The final project is always built, even when the response has none
            finalProject = FinalProject(
                id = this.finalProject?.id?.toInt().unboxOrZero(),
                title = this.finalProject?.title,
                description = this.finalProject?.body,
                videoItem = this.finalProject?.videoItem?.let { videoItem -> VideoItemMapper.toVideoItemSummary(videoItem.videoItemFragment) }
            )
        )
    }

    with(data) {
        // Covers take the first imgproxy URL. coverUrl stays null when there is none, while
        // loggedHomeCoverUrl falls back to an empty string. cover_pattern comes from
        // CourseRealmMappers2.colorOrDefault applied to the cover color.
        Course(
            id = this.id?.toInt().unboxOrZero(),
            name = this.title,
            slug = this.url,
            coverUrl = this.cover?.imgproxyUrl?.let { urls -> urls.firstOrNull() },
            content = content,
            cover_pattern = CourseRealmMappers2.colorOrDefault(this.coverColor),
            enrolled = true,
            is_new = false,
            isGuidedProject = false,
            loggedHomeCoverUrl = this.loggedHomeCover?.imgproxyUrl?.let { urls -> urls.firstOrNull() }.orEmpty(),
            teacher = Teacher(
                id = this.teacher?.id,
                fullName = this.teacher?.fullNameOrPermalink.orEmpty(),
                avatarUrl = this.teacher?.avatarImgproxyUrl?.let { urls -> urls.firstOrNull() },
                seekingThisJob = this.teacher?.seekingThisJob,
            ),
            teachers = listOf(
                Teacher(
                    id = this.teacher?.id,
                    fullName = this.teacher?.fullNameOrPermalink.orEmpty(),
                    avatarUrl = this.teacher?.avatarImgproxyUrl?.let { urls -> urls.firstOrNull() },
                    seekingThisJob = this.teacher?.seekingThisJob,
                )
            )
        )
    }
}

/**
 * Repeats courseUnitMapper for FullCourseContent.CourseUnit2 nodes, so a change to how units map
 * needs the same edit in both lambdas to keep the two paths in step.
 */
val courseUnitAltMapper: (FullCourseContent.CourseUnit2) -> CourseUnit = {
    with(it) {
        CourseUnit(
            id = this.id?.toInt().unboxOrZero(),
            title = this.title,
            description = this.body,
            completedByUser = this.completedByUser,
            lessons = this.courseLessons?.map {
                // Built exactly like the lessons in courseUnitMapper; a missing video item gives a
                // null summary.
                Lesson(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    description = it.body,
                    isPublic = it.isPublic,
                    videoItemSummary = it.videoItem?.let { videoItem -> VideoItemMapper.toVideoItemSummary(videoItem.videoItemFragment) }
                )
            },
            tasks = this.courseTasks?.map {
                Task(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    description = it.body,
                    isExercise = it.isExercise,
                    practiceNumber = it.practiceNumber,
                    completedByUser = it.completedByUser,
                    topicId = it.topicId
                )
            },
            resources = this.courseResources?.map {
                Resource(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    bodyHtml = it.bodyHtml
                )
            },
            files = this.courseFiles?.map {
                ResourceFile(
                    id = it.id?.toInt().unboxOrZero(),
                    title = it.title,
                    description = it.body,
                    url = it.url
                )
            }
        )
    }
}

package app.download.ui

import app.aldaren.CourseItem
import app.course.mapper.PriceConverter
import app.paging.Labeled
import org.dalririx.R
import org.dalririx.downloadmanager.data.entities.CourseDownload
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.progress.DownloadProgressView

/**
 * downloadCourses must be assigned before applyProgressState sees an INIT state, or reading the
 * lateinit property throws.
 */
class LessonDownloadMapper(val stringProvider: ContextHolder) {
    lateinit var downloadCourses: List<CourseDownload>

    /** The downloaded courses, under the name the downloads tab sets them by. */
    var courses: List<CourseDownload>
        get() = downloadCourses
        set(value) {
            downloadCourses = value
        }

    /** Where the row texts are read from. */
    val resourceProvider: ContextHolder get() = stringProvider

    /** The subtitle of a course row: how many lessons it holds downloaded. */
    fun getSubtitle(lessons: List<LessonDownload>): String = buildLessonsLabel(lessons)

    companion object {
        // True if any lesson finished, either Completed or Error; an empty list gives false.
        fun hasCompletedOrErrorLessons(lessons: List<LessonDownload>): Boolean {
            return lessons.any { it.state == StateEnum.Completed } ||
                    lessons.any { it.state == StateEnum.Error }
        }

        // An empty list sums to 0.
        fun totalDownloadSize(lessons: List<LessonDownload>): Int = lessons.sumOf { PriceConverter.toInt(it.sizeDownload) }

        /** The megabytes a course's downloaded lessons take, as its row shows them. */
        fun sizeOf(lessons: List<LessonDownload>): Int = totalDownloadSize(lessons)

        /** Whether a course's row can be selected in the downloads tab: some of its lessons finished. */
        fun isSelected(lessons: List<LessonDownload>): Boolean = hasCompletedOrErrorLessons(lessons)
    }

    fun buildLessonsLabel(lessons: List<LessonDownload>): String {
        val totalLessons = lessons.size
        val context = stringProvider.context

        // Exactly one lesson uses the singular string; zero and several use the count format, e.g.
        // 0 or 5.
        return if (totalLessons == 1) {
            context.getString(R.string.course_lessons_1)
        } else {
            context.getString(R.string.course_lessons_fmt, lessons.size)
        }
    }

    /** The same for a list of rows without gaps, as the downloads tab holds it. */
    @JvmName("applyProgressStateToRows")
    fun applyProgressState(result: List<Labeled>?, courseId: Int, state: DownloadProgressView.State): List<Labeled>? =
        applyProgressState(result as List<Labeled?>?, courseId, state)?.filterNotNull()

    fun applyProgressState(result: List<Labeled?>?, courseId: Int, state: DownloadProgressView.State): ArrayList<Labeled?>? {
        // A null list stays null so callers keep the absent state.
        if (result == null) return null

        return ArrayList(result.map { renderable ->
            if (renderable is CourseItem && renderable.courseId == courseId) {
                when (state) {
                    DownloadProgressView.State.INIT -> {
                        // With no matching course the label counts 0 lessons.
                        val lessons = downloadCourses.firstOrNull { it.courseId == courseId }
                            ?.lessonsList
                            .orEmpty()
                        (renderable.copy(subtitle = buildLessonsLabel(lessons), completed = false, failed = false) as Labeled)
                    }

                    else -> (renderable.copy(
                        subtitle = "${stringProvider.context.getString(R.string.downloading)}...",
                        completed = false,
                        failed = false
                    ) as Labeled)
                }
            } else {
                // Rows that are not the target CourseItem keep the same instance in the new list.
                renderable
            }
        })
    }
}

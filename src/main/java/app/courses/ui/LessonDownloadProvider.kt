package app.courses.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.download.LessonDownloadRepository
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

class LessonDownloadProvider (
    private val lessonDownloadRepository: LessonDownloadRepository,
    private val errorParser: ErrorMapper
) : LessonListUtils() {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: LessonDownloadRepository get() = lessonDownloadRepository

    /**
     * A null lessonId keeps the whole list when trimming and gives no lesson new progress.
     */
    data class Params(
        val course: Course?,
        val childCourseId: Int,
        val lessonId: Int? = null,
        val progress: Int?,
        val percentProgress: Double?,
    ) {
        /** The child course's id, under the name the course player's view model reads it by. */
        val courseId: Int get() = childCourseId
    }

    companion object {
        /**
         * Params under the names the course player's view model passes: the download quality is
         * the lesson's percent progress and the offset its progress.
         */
        fun DownloadParams(course: Course?, courseId: Int, lessonId: Int?, downloadQuality: Double?, atOffset: Int?): Params =
            Params(course, courseId, lessonId, atOffset, downloadQuality)
    }

    // Wraps a Kotlin function as a Function mapper
    class FunctionConsumer(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
        /**
         * Hands the value straight to the wrapped function and returns its result as is.
         */
        override fun apply(o: Any?): Any? {
            return function(o)
        }
    }
}

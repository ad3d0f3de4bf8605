package app.courses.ui

import app.download.LessonDownloadRepository
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Course
import ua.i_2

class LessonDownloadProvider (
    private val lessonDownloadRepository: LessonDownloadRepository,
    private val errorParser: ErrorMapper
) : LessonListUtils() {

    /**
     * A null lessonId keeps the whole list when trimming and gives no lesson new progress.
     */
    data class Params(
        val course: Course?,
        val childCourseId: Int,
        val lessonId: Int? = null,
        val progress: Int?,
        val percentProgress: Double?,
    )

    // Wraps a Kotlin function as an i_2 mapper
    class FunctionConsumer(private val function: (Any?) -> Any?) : i_2<Any?, Any?> {
        /**
         * Hands the value straight to the wrapped function and returns its result as is.
         */
        override fun apply(o: Any?): Any? {
            return function(o)
        }
    }
}

package app.courses.ui

import app.download.LessonDownloadRepository
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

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
    class FunctionConsumer(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
        /**
         * Hands the value straight to the wrapped function and returns its result as is.
         */
        override fun apply(o: Any?): Any? {
            return function(o)
        }
    }
}

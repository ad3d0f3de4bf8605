/*
 * As an RxJava mapper, cuts a lesson list so it starts at the params' current lesson.
 */
package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import io.reactivex.rxjava3.functions.Function

class TrailingLessonsMapper<T, R>(
    private val provider: LessonDownloadProvider,
    private val params: LessonDownloadProvider.Params
) : Function<Any?, Any?> {
    override fun apply(lessons: Any?): Any? {
        // With a null or unmatched lessonId the full list returns.
        val tmp : () -> List<*> = {
            provider.trimLessonsFrom(params.lessonId, lessons as List<Lesson>)
        }
        val result = run {
            tmp()
        }
        return result
    }
}

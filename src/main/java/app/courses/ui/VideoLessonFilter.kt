/*
 * As an RxJava mapper, keeps only lessons whose videoItem is non-null, in their original order;
 * the input must be a list of Lesson.
 */
package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import io.reactivex.rxjava3.functions.Function

class VideoLessonFilter(private val provider: LessonDownloadProvider) : Function<Any?, Any?> {
    override fun apply(lessons: Any?): Any? {
        val tmp : () -> List<*> = {
            provider.filterWithVideoItem(lessons as List<Lesson>)
        }
        val result = run {
            tmp()
        }
        return result
    }
}

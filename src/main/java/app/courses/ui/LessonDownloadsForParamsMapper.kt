/*
 * Trims a lesson list with the use case's trimLessonsFrom, starting from the lesson id held in the
 * given params.
 */
package app.courses.ui

import app.courses.ui.LessonDownloadUseCase.Params
import org.dalririx.courses_core.domain.entities.Lesson
import io.reactivex.rxjava3.functions.Function

internal class LessonDownloadsForParamsMapper(val useCase: LessonDownloadUseCase, val params: Params) : Function<List<Lesson>, List<Lesson>> {
    override fun apply(it: List<Lesson>) = useCase.trimLessonsFrom(params.lessonId, it)
}

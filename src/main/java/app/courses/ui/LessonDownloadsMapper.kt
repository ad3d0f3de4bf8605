package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import io.reactivex.rxjava3.functions.Function

internal class LessonDownloadsMapper(val useCase: LessonDownloadUseCase) : Function<List<Lesson>, List<Lesson>> {
    /**
     * Delegates to filterWithVideoItem on the use case.
     */
    override fun apply(it: List<Lesson>) = useCase.filterWithVideoItem(it)
}

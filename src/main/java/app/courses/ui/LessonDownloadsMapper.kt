package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import ua.i_2

internal class LessonDownloadsMapper(val useCase: LessonDownloadUseCase) : i_2<List<Lesson>, List<Lesson>> {
    /**
     * Delegates to filterWithVideoItem on the use case.
     */
    override fun apply(it: List<Lesson>) = useCase.filterWithVideoItem(it)
}

/*
 * Implements VisitedLessonRepository by handing each saved lesson straight to the
 * VisitedLessonSource and returning its Single unchanged; the class is visible only inside its
 * module.
 */
package courses.data

import app.course.mapper3.VisitedLessonSource
import app.courses.api.VisitedLessonRepository
import org.dalririx.courses_core.domain.entities.VisitedLesson
import io.reactivex.rxjava3.core.Single

internal class VisitedLessonRepositoryImpl(
    val visitedLessonCacheDataSource: VisitedLessonSource
) : VisitedLessonRepository {

    override fun saveVisitedLesson(lesson: VisitedLesson): Single<VisitedLesson> {
        return visitedLessonCacheDataSource.saveVisitedLesson(lesson)
    }
}

/*
 * Contract for saving one visited lesson and emitting the saved result.
 */
package app.course.mapper3

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedLesson

interface VisitedLessonSource {
    fun saveVisitedLesson(visitedLesson: VisitedLesson): Single<VisitedLesson>
}

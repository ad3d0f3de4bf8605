/*
 * Declares one operation that takes a VisitedLesson and answers a VisitedLesson as a Single.
 */
package app.courses.api

import org.dalririx.courses_core.domain.entities.VisitedLesson
import io.reactivex.rxjava3.core.Single

interface VisitedLessonRepository {
    fun saveVisitedLesson(lesson: VisitedLesson): Single<VisitedLesson>
}

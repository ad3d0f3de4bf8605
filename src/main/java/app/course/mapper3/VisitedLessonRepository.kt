/*
 * Saves a visited lesson by converting it to VisitedLessonRealm, storing it, and mapping the
 * stored value back to a VisitedLesson.
 */
package app.course.mapper3

import app.course.mapping2.VisitedLessonMappers
import data.Store
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedLesson
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm

class VisitedLessonRepository(private val persistenceVisitedLesson: Store<VisitedLessonRealm>)
    : VisitedLessonSource {

    override fun saveVisitedLesson(visitedLesson: VisitedLesson): Single<VisitedLesson> {
        val mapperToRealm = VisitedLessonMappers.visitedLessonToRealm
        // The conversion runs when this method runs, before subscription; the store's result is
        // then converted with VisitedLessonMapper.visitedLesson.
        return persistenceVisitedLesson.store(mapperToRealm(visitedLesson))
                .map(VisitedLessonMapper.visitedLesson)
    }

}

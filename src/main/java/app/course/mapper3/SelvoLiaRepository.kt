/*
 * Saves a visited course by converting it to a VisitedSelvoLiaRealm, persisting it, and mapping
 * what the persister emits back to a VisitedCourse.
 */
package app.course.mapper3

import app.course.mapping2.VisitedCourseMappers
import data.Persister
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm

class SelvoLiaRepository(private val persistenceVisitedCourses: Persister<VisitedSelvoLiaRealm>) : SelvoLiaSource {

    override fun saveSelvoLia(visitedCourse: VisitedCourse): Single<VisitedCourse> {
        val mapperToRealm = VisitedCourseMappers.visitedCourseToRealm
        val selvoLiaRealm = mapperToRealm(visitedCourse)
        // Callers receive the persister's emitted value, converted back, rather than the object
        // they passed in.
        return persistenceVisitedCourses.persist(selvoLiaRealm).map(SelvoLiaRealmMapper)
    }
}

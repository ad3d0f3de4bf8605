/*
 * Converts a stored VisitedSelvoLiaRealm to a VisitedCourse as an RxJava Function, so it can be
 * passed straight to map.
 */
package app.course.mapper3

import app.course.mapping2.VisitedCourseMappers
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm

object SelvoLiaRealmMapper : Function<VisitedSelvoLiaRealm, VisitedCourse> {

    override fun apply(visitedSelvoLia: VisitedSelvoLiaRealm): VisitedCourse {
        // Delegates to the shared VisitedCourseMappers conversion on each apply.
        val mapperToVisitedCourse = VisitedCourseMappers.realmToVisitedCourse
        return mapperToVisitedCourse(visitedSelvoLia)
    }

}

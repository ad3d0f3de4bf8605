/*
 * Converts between the domain VisitedCourse and its stored VisitedSelvoLiaRealm row. Only the
 * course id crosses in either direction.
 */
package app.course.mapping2

import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm

object VisitedCourseMappers {

    val visitedCourseToRealm = VisitedCourseToRealmMapper
    val realmToVisitedCourse = RealmToVisitedCourseMapper

    object RealmToVisitedCourseMapper : Function1<VisitedSelvoLiaRealm, VisitedCourse> {

        override fun invoke(visitedCourse: VisitedSelvoLiaRealm): VisitedCourse {
            // The second VisitedCourse value is never stored, so every course read back gets -1 in
            // its place.
            return VisitedCourse(
                courseId = visitedCourse.courseId,
                -1
            )
        }
    }

    object VisitedCourseToRealmMapper : Function1<VisitedCourse, VisitedSelvoLiaRealm> {

        override fun invoke(visitedCourse: VisitedCourse): VisitedSelvoLiaRealm {
            return VisitedSelvoLiaRealm(
                courseId = visitedCourse.courseId
            )
        }
    }
}

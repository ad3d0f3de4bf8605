/*
 * Converts visited-course records between the domain VisitedCourse and its Realm entity, and
 * Course2 exposes both conversions as function objects.
 */
package app.course.mapping2

import java.util.Date
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

object Course2 {
    internal val toRealmMapper = VisitedCourseToRealmMapper
    internal val fromRealmMapper = VisitedCourseFromRealmMapper
}

internal object VisitedCourseToRealmMapper : (VisitedCourse) -> VisitedCourseRealm {
    override fun invoke(visitedCourse: VisitedCourse): VisitedCourseRealm {
        // The timestamp is taken from the clock at conversion time, in milliseconds since the
        // epoch, so each save stamps the moment it is written.
        return VisitedCourseRealm(
            courseId = visitedCourse.courseId,
            categoryId = visitedCourse.categoryId,
            timeStamp = Date().time
        )
    }
}

internal object VisitedCourseFromRealmMapper : (VisitedCourseRealm) -> VisitedCourse {

    override fun invoke(visitedCourseRealm: VisitedCourseRealm): VisitedCourse {
        // Only the two ids are read back and the stored timestamp is dropped, so a read-then-save
        // round trip writes a fresh time.
        return VisitedCourse(visitedCourseRealm.courseId, visitedCourseRealm.categoryId)
    }
}

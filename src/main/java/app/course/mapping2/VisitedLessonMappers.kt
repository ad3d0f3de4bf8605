/*
 * Copies a visited lesson's course id and lesson id into a VisitedLessonRealm row for storage.
 * There is no mapper for the reverse direction.
 */
package app.course.mapping2

import org.dalririx.courses_core.domain.entities.VisitedLesson
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm

object VisitedLessonMappers {

    val visitedLessonToRealm = VisitedLessonToRealmMapper

    object VisitedLessonToRealmMapper : Function1<VisitedLesson, VisitedLessonRealm> {

        override fun invoke(visitedLesson: VisitedLesson): VisitedLessonRealm {
            return VisitedLessonRealm(
                courseId = visitedLesson.courseId,
                lessonId = visitedLesson.lessonId
            )
        }
    }
}

/*
 * Holds RxJava functions that read purchased ids and visited lessons out of stored rows.
 */
package app.course.mapper3

import app.util.orZero
import lessonmappers.visitedLessonFromRealmMapper
import org.dalririx.courses_core.domain.entities.VisitedLesson
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm
import io.reactivex.rxjava3.functions.Function

object VisitedLessonMapper {

    /**
     * Same mapping as SelvoLiaIntIdsMapper: ids through orZero, one per row.
     */
    val purchasedIds = Function<List<SelvoLiaRealm>, List<Int>> { list ->
        list.map { it.id.orZero() }
    }

    val visitedLesson = Function<VisitedLessonRealm, VisitedLesson> {
        // Only courseId and lessonId are passed on from the row.
        visitedLessonFromRealmMapper(
            it.courseId,
            it.lessonId
        )
    }

}

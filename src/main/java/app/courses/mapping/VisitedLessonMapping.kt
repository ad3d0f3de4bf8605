/*
 * Builds a VisitedLesson from its two ids, taken in the order lessonId, then courseId.
 */
package app.courses.mapping

import org.dalririx.courses_core.domain.entities.VisitedLesson

object VisitedLessonMapping {
    val visitedLessonMapper: Function2<Int, Int, VisitedLesson> = { lessonId, courseId ->
        VisitedLesson(
            lessonId = lessonId,
            courseId = courseId
        )
    }
}

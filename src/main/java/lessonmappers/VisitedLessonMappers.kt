package lessonmappers

import org.dalririx.courses_core.domain.entities.VisitedLesson

/** The visited lesson of a stored row's course and lesson ids. */
fun visitedLessonFromRealmMapper(courseId: Int, lessonId: Int): VisitedLesson = VisitedLesson(courseId, lessonId)

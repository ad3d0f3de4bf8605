package app.lessons

import org.dalririx.courses_core.domain.entities.Lesson

/** A lesson row's state: the lesson with its download and progress attached. */
typealias LessonRowState = Lesson

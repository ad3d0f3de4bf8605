package app.course.mapper

/** The visited lessons' local store, under the name the data module builds it by. */
typealias LocalVisitedLessonSource = app.course.mapper3.VisitedLessonRepository

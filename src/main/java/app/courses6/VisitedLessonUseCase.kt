package app.courses6

import app.courses.api.VisitedLessonRepository

/**
 * visitedLessonRepository is exposed as a public property.
 */
class VisitedLessonUseCase(val visitedLessonRepository: VisitedLessonRepository) {
    /** The repository under the name its callers read it by. */
    val repository: VisitedLessonRepository get() = visitedLessonRepository

}

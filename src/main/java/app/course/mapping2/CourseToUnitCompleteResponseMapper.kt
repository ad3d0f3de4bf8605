package app.course.mapping2

import api.CourseUnitCompletionsResponse
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete

/**
 * Maps the course-unit-completions response to one entry per course, with the number of its
 * units the user has completed.
 */
class CourseToUnitCompleteResponseMapper : (CourseUnitCompletionsResponse) -> List<CourseUnitsComplete> {
    override fun invoke(response: CourseUnitCompletionsResponse): List<CourseUnitsComplete> =
        response.data.orEmpty()
            .groupBy { completion -> completion.relationships.courseRelationShip.data.id }
            .map { (courseId, completions) -> CourseUnitsComplete(courseId, completions.size) }
}

/** DataModule binds this mapper under its definition name. */
typealias ProgressMapper = CourseToUnitCompleteResponseMapper

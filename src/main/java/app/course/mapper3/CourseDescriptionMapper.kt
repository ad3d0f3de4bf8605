package app.course.mapper3

import app.courses4.CourseDescriptionQuery
import org.dalririx.courses_core.domain.entities.CourseDescription

class CourseDescriptionMapper : (P3.f_2<CourseDescriptionQuery.Data>) -> CourseDescription {
    override fun invoke(response: P3.f_2<CourseDescriptionQuery.Data>): CourseDescription {
        if (response.a()) {
            throw RuntimeException(response.d?.firstOrNull().toString())
        }
        // Only the first description node is read. If any link is null, both fields come out null
        // rather than raising an error.
        val review = response.c?.course
            ?.description?.nodes
            ?.firstOrNull()
        return CourseDescription(
            review?.shortDescription,
            review?.descriptionHtml
        )
    }
}

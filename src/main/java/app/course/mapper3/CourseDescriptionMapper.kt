/*
 * Turns a CourseDescriptionQuery response into a CourseDescription. It throws when GraphQL errors
 * are present; otherwise it takes the short text and HTML from the first description node.
 */
package app.course.mapper3

import app.courses4.CourseDescriptionQuery
import org.dalririx.courses_core.domain.entities.CourseDescription
import com.apollographql.apollo3.api.ApolloResponse

class CourseDescriptionMapper : (ApolloResponse<CourseDescriptionQuery.CourseDescriptionData>) -> CourseDescription {
    override fun invoke(response: ApolloResponse<CourseDescriptionQuery.CourseDescriptionData>): CourseDescription {
        if (response.hasErrors()) {
            throw RuntimeException(response.errors?.firstOrNull().toString())
        }
        // If the course is missing or there are no nodes, both fields of the result are null
        // rather than causing a failure.
        val review = response.data?.course
            ?.description?.nodes
            ?.firstOrNull()
        return CourseDescription(
            review?.shortDescription,
            review?.descriptionHtml
        )
    }
}

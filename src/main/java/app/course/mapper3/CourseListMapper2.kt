/*
 * Turns an Apollo response for purchased courses with completion data into a list of Course
 * entities, and fails on any GraphQL error.
 */
package app.course.mapper3

import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import app.util.unboxOrZero
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.Course

class CourseListMapper2(private val owner: ApolloCourseRepository) :
        (ApolloResponse<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData>) -> List<Course> {

    override fun invoke(response: ApolloResponse<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData>): List<Course> {
        // Any error aborts the whole mapping; only the first error's text goes into the exception
        // message.
        if (response.hasErrors()) {
            throw RuntimeException(response.errors?.first().toString())
        }
        // Missing data, courses or nodes give an empty list; otherwise each node, even a null one,
        // yields one Course.
        return response.data
                ?.courses
                ?.nodes.orEmpty()
                .map { node ->

                    val servicesId = node?.id?.toIntOrNull()
                    val total_units = node?.courseUnitsCount
                    val startedAt = node?.startsAt

                    // A missing or non-numeric node id reaches unboxOrZero as null from
                    // toIntOrNull; startedAt is passed as it is and may be null.
                    Course(
                            serviceId = servicesId.unboxOrZero(),
                            startedAt = startedAt,
                            totalUnits = total_units.unboxOrZero()
                    )

                }
    }
}

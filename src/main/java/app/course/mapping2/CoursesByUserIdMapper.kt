package app.course.mapping2

import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import app.util.unboxOrZero
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.Course

/**
 * Maps a user's purchased courses with their completion data (start date, unit count) to
 * domain courses. Errors in the response throw.
 */
class CoursesByUserIdMapper :
    (ApolloResponse<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData>) -> List<Course> {
    override fun invoke(
        response: ApolloResponse<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData>
    ): List<Course> {
        if (response.hasErrors()) throw RuntimeException(response.errors?.first().toString())
        return response.data?.courses?.nodes.orEmpty().map { node ->
            Course(
                serviceId = node?.id?.toIntOrNull().unboxOrZero(),
                startedAt = node?.startsAt,
                totalUnits = node?.courseUnitsCount.unboxOrZero()
            )
        }
    }
}

/** DataModule builds this mapper under its definition name. */
typealias EmptyCourseMapper = CoursesByUserIdMapper

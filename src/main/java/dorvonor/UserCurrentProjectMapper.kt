package dorvonor

import app.graphql.course.GetCoursesProjectsTrackingInfoQuery
import app.mapper.ResultMappers
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Throws when response.hasErrors() is true and reads only the first node; a missing path passes null to
 * the mapper.
 */
val UserCurrentProjectMapper = { response: ApolloResponse<GetCoursesProjectsTrackingInfoQuery.Data> ->
    if (response.hasErrors()) throw RuntimeException()
    ResultMappers.mapper(
        response.data?.course?.coursesProjectsTrackingInfoConnection?.nodes?.firstOrNull()?.coursesProjectsTrackingInfo
    )
}

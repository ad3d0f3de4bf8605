package app.course.mapper3

import app.courses4.GetFreshCourseDataQuery
import app.course.mapping2.CourseEntityMappers
import com.apollographql.apollo3.api.ApolloResponse

object MapResponseMapper : (ApolloResponse<GetFreshCourseDataQuery.Data>) -> Map<*, *> {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): MapResponseMapper = this

    override fun invoke(response: ApolloResponse<GetFreshCourseDataQuery.Data>): Map<*, *> {
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        // The courses field is passed as it is, possibly null. Keying by id happens inside
        // courseMapByIdMapper.
        return CourseEntityMappers.courseMapByIdMapper(response.data?.courses)
    }
}

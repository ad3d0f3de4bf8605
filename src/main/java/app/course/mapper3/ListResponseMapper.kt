package app.course.mapper3

import app.courses4.GetCoursesOfTeacherQuery
import app.course.mapping2.CourseListMappers
import com.apollographql.apollo3.api.ApolloResponse

object ListResponseMapper : (ApolloResponse<GetCoursesOfTeacherQuery.Data>) -> List<*> {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): ListResponseMapper = this

    override fun invoke(response: ApolloResponse<GetCoursesOfTeacherQuery.Data>): List<*> {
        // Errors fail the call with the first error's text. A null node list is passed to the
        // mapper unchanged.
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        return CourseListMappers.coursesOfTeacherMapper(response.data?.courses?.nodes)
    }
}

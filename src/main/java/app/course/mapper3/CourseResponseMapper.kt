package app.course.mapper3

import app.course.mapping2.CourseDetailMappers
import app.courses4.GetNoSelvoLiaInfoQuery
import org.dalririx.courses_core.domain.entities.Course
import com.apollographql.apollo3.api.ApolloResponse

class CourseResponseMapper : (ApolloResponse<GetNoSelvoLiaInfoQuery.Data>) -> Course {
    override fun invoke(response: ApolloResponse<GetNoSelvoLiaInfoQuery.Data>): Course {
        // If response.hasErrors() holds, mapping stops, and the first entry of d becomes the message, or
        // "null" when there is none.
        if (response.hasErrors()) {
            throw RuntimeException(response.errors?.firstOrNull().toString())
        }
        val basicCourse = response.data?.courses?.nodes?.firstOrNull()?.basicCourse
        return CourseDetailMappers.invoke(basicCourse)
    }
}

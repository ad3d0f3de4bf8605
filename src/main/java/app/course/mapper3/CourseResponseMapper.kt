package app.course.mapper3

import app.course.mapping2.CourseDetailMappers
import app.courses4.GetNoSelvoLiaInfoQuery
import org.dalririx.courses_core.domain.entities.Course

class CourseResponseMapper : (P3.f_2<GetNoSelvoLiaInfoQuery.Data>) -> Course {
    override fun invoke(response: P3.f_2<GetNoSelvoLiaInfoQuery.Data>): Course {
        // If response.a() holds, mapping stops, and the first entry of d becomes the message, or
        // "null" when there is none.
        if (response.a()) {
            throw RuntimeException(response.d?.firstOrNull().toString())
        }
        val basicCourse = response.c?.courses?.nodes?.firstOrNull()?.basicCourse
        return CourseDetailMappers.invoke(basicCourse)
    }
}

/*
 * Maps a courses query response to one Course: each edge's basic course goes through
 * courseDetailMapper and the first result is returned.
 */
package app.course.mapper3

import com.apollographql.apollo3.api.ApolloResponse
import app.course.mapping2.CourseDetailMappers.courseDetailMapper
import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import org.dalririx.courses_core.domain.entities.Course

object CourseMapper: (ApolloResponse<*>) -> Course {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): CourseMapper = this

    override fun invoke(response: ApolloResponse<*>): Course {
        val data = response.data as CoursesBasicContentQuery.Data?
        val nodes = data?.courses()?.edges()
        if(nodes.isNullOrEmpty()) throw RuntimeException()

        val resC = nodes?.map { it?.node()?.basicCourse() }?.map(courseDetailMapper) as List<Course>
        // After the edge check the list is non-empty, so this throws only when the first mapped
        // entry is null.
        return resC.firstOrNull() ?: throw RuntimeException()
    }
}

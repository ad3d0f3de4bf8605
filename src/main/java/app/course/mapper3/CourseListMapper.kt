/*
 * Maps a courses query response to a list of Course by passing each edge's basic course through
 * courseDetailMapper; a null or empty edge list throws RuntimeException instead of giving an empty
 * list.
 */
package app.course.mapper3

import com.apollographql.apollo3.api.ApolloResponse
import app.course.mapping2.CourseDetailMappers.courseDetailMapper
import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import org.dalririx.courses_core.domain.entities.Course

object CourseListMapper: (ApolloResponse<*>) -> List<Course> {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): CourseListMapper = this

    override fun invoke(response: ApolloResponse<*>): List<Course> {
        val data = response.data as CoursesBasicContentQuery.Data?
        val nodes = data?.courses()?.edges()
        if(nodes.isNullOrEmpty()) throw RuntimeException()

        // A null edge or node reaches courseDetailMapper as a null argument.
        return (nodes?.map { it?.node()?.basicCourse() }?.map(courseDetailMapper) as List<Course>?).orEmpty()
    }
}

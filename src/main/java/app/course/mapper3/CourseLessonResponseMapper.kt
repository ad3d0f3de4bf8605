/*
 * Turns a full-course-content GraphQL response into a Course, failing first when the response
 * reports errors.
 */
package app.course.mapper3

import app.courses4.GetFullCourseContentQuery
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.Course

class CourseLessonResponseMapper(val repository: CourseRepositoryImpl) : (ApolloResponse<GetFullCourseContentQuery.Data>) -> Course {
    override fun invoke(response: ApolloResponse<GetFullCourseContentQuery.Data>): Course {
        if (response.hasErrors()) {
            throw RuntimeException(response.errors?.firstOrNull().toString())
        }
        // The first node's content, or null if any link in the chain is null, goes to the
        // repository's Apollo mapper.
        return repository.selvoLiaFromApolloMapper.toCourse(
            response.data?.course?.fullCourseContentConnection?.nodes?.firstOrNull()?.fullCourseContent
        )
    }
}

/*
 * Maps a full course content response through the owner's selvoLiaFromApolloMapper, using only the
 * first node's fullCourseContent and returning its result untyped as Any.
 */
package app.course.mapper3

import app.courses4.GetFullCourseContentQuery
import com.apollographql.apollo3.api.ApolloResponse

class LessonMapper(
    private val owner: ApolloCourseRepository
) : (ApolloResponse<GetFullCourseContentQuery.Data>) -> Any {
    override fun invoke(response: ApolloResponse<GetFullCourseContentQuery.Data>): Any {
        // Only missing data throws; errors that arrive alongside data are not checked.
        val data = response.data ?: throw RuntimeException(response.errors?.firstOrNull().toString())
        val fullCourseContent = data.course?.fullCourseContentConnection?.nodes?.firstOrNull()?.fullCourseContent
        return owner.selvoLiaFromApolloMapper.toCourse(fullCourseContent)
    }
}

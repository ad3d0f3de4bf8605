/*
 * Turns a hidden-directory course response into the list of course ids, one per node in order, and
 * throws when the response has errors.
 */
package app.course.mapper3

import app.courses4.DirectoryHiddenCoursesQuery
import app.util.unboxOrZero
import com.apollographql.apollo3.api.ApolloResponse

object CourseIdsMapper : (ApolloResponse<DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesData>) -> List<Int> {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): CourseIdsMapper = this

    override fun invoke(response: ApolloResponse<DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesData>): List<Int> {
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        val ids = response.data?.courses?.nodes?.map { node ->
            node?.id?.toInt().unboxOrZero()
        }
        // No data or no node list yields an empty list.
        return ids ?: emptyList()
    }
}

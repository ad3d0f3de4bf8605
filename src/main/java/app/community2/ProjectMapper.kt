/*
 * Maps a project query response to a Project through courseMapper, throwing a RuntimeException
 * when the response reports errors.
 */
package app.community2

import com.apollographql.apollo3.api.ApolloResponse
import app.comment.GetProjectQuery
import comments.model.Project
import courses.CourseMappers.courseMapper

object ProjectMapper : (ApolloResponse<GetProjectQuery.Data>) -> Project {
    override fun invoke(response: ApolloResponse<GetProjectQuery.Data>): Project {
        return if (response.hasErrors()) {
            // The message names GetProjectQuery, so logs show which query failed.
            throw RuntimeException("Projects could not be retrieved from Apollo - GetProjectQuery")
        } else {
            // Passes null to courseMapper when response.data or its project is null.
            courseMapper.invoke(response.data?.project)
        }
    }
}

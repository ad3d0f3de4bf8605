/*
 * Converts a user-projects query response into a ProjectsPaginatedResponse via userProjectsMapper,
 * throwing a RuntimeException when the response has errors.
 */
package app.community2

import com.apollographql.apollo3.api.ApolloResponse
import app.comment.UserProjectsQuery
import comments.model.ProjectsPaginatedResponse
import courses.userProjectsMapper

object UserProjectsMapper : (ApolloResponse<UserProjectsQuery.Data>) -> ProjectsPaginatedResponse {
    override fun invoke(response: ApolloResponse<UserProjectsQuery.Data>): ProjectsPaginatedResponse {
        // hasErrors is checked before data is read, so partial data that arrives alongside errors
        // is never mapped.
        return if (response.hasErrors()) {
            throw RuntimeException("Projects could not be retrieved from Apollo - UserProjectsQuery")
        } else {
            // Only response.data?.projects reaches userProjectsMapper; null is passed on when
            // response.data or projects is null.
            userProjectsMapper.invoke(response.data?.projects)
        }
    }
}

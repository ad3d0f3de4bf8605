/*
 * Converts a GetUserFollowingQuery response into a SocialUserPaginatedResponse through
 * Mappers.detailMapper, and throws a RuntimeException on GraphQL errors.
 */
package app.lists

import app.social.SocialUserPaginatedResponse
import com.apollographql.apollo3.api.ApolloResponse
import graphql2.GetUserFollowingQuery
import app.mapping2.Mappers

// ---- object ListCoursesPageMapper : (ApolloResponse<GetUserFollowingQuery.Data>) -> SocialUserPaginatedResponse ----
object ListCoursesPageMapper : (ApolloResponse<GetUserFollowingQuery.Data>) -> SocialUserPaginatedResponse {
    override fun invoke(response: ApolloResponse<GetUserFollowingQuery.Data>): SocialUserPaginatedResponse {
        if (!response.hasErrors()) {
            // The users field is nullable at each step, and it goes to detailMapper unchecked, so
            // that mapper must cope with null.
            val data = response.data?.users
            return Mappers.detailMapper(data)
        } else {
            val apolloError = response.errors?.first()
            throw RuntimeException("$apolloError")
        }
    }
}

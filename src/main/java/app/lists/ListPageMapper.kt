/*
 * Same error handling as ListCoursesPageMapper, but it reads GetUserFollowersQuery data and
 * converts it through Mappers.listMapper into a SocialUserPaginatedResponse.
 */
package app.lists

import app.social.SocialUserPaginatedResponse
import com.apollographql.apollo3.api.ApolloResponse
import graphql2.GetUserFollowersQuery
import app.mapping2.Mappers

// ---- object ListPageMapper : (ApolloResponse<GetUserFollowersQuery.Data>) -> SocialUserPaginatedResponse ----
object ListPageMapper : (ApolloResponse<GetUserFollowersQuery.Data>) -> SocialUserPaginatedResponse {
    override fun invoke(response: ApolloResponse<GetUserFollowersQuery.Data>): SocialUserPaginatedResponse {
        if (!response.hasErrors()) {
            // The users value may be null and is passed to listMapper as it is.
            val data = response.data?.users
            return Mappers.listMapper(data)
        } else {
            val apolloError = response.errors?.first()
            throw RuntimeException("$apolloError")
        }
    }
}

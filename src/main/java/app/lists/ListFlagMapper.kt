/*
 * Reads the isFollowing flag from a IsUserFollowingQuery response, and throws a RuntimeException
 * holding the first error when the response has errors.
 */
package app.lists

import app.course.mapping.CommonUtils
import com.apollographql.apollo3.api.ApolloResponse
import graphql2.IsUserFollowingQuery

// ---- object ListFlagMapper : (ApolloResponse<IsUserFollowingQuery.Data>) -> Boolean ----
object ListFlagMapper : (ApolloResponse<IsUserFollowingQuery.Data>) -> Boolean {
    override fun invoke(response: ApolloResponse<IsUserFollowingQuery.Data>): Boolean {
        if (!response.hasErrors()) {
            // A missing data, userProfile or flag gives null here, and CommonUtils.orFalse decides
            // the Boolean.
            return CommonUtils.orFalse(response.data?.userProfile?.isFollowing)
        } else {
            val apolloError = response.errors?.first()
            throw RuntimeException("$apolloError")
        }
    }
}

/*
 * Maps a GetPermalinkQuery response to its permalink string, and throws a RuntimeException with
 * the first error if the response has errors.
 */
package app.lists

import com.apollographql.apollo3.api.ApolloResponse
import graphql2.GetPermalinkQuery

// ---- object ListTitleMapper : (ApolloResponse<GetPermalinkQuery.Data>) -> String ----
object ListTitleMapper : (ApolloResponse<GetPermalinkQuery.Data>) -> String {
    override fun invoke(response: ApolloResponse<GetPermalinkQuery.Data>): String {
        if (!response.hasErrors()) {
            // The elvis operator turns any null link in the chain into an empty string.
            return response.data?.userProfile?.permalink ?: ""
        } else {
            val apolloError = response.errors?.first()
            throw RuntimeException("$apolloError")
        }
    }
}

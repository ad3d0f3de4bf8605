/*
 * Maps an Apollo response to true only when it carries no GraphQL errors.
 */
package app.transaction

import com.apollographql.apollo3.api.ApolloResponse

internal object ResponseSuccessFilter : Function1<ApolloResponse<*>, Boolean> {
    override fun invoke(response: ApolloResponse<*>): Boolean {
        return !response.hasErrors()
    }
}

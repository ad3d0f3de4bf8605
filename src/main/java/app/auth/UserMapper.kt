/*
 * Maps the change-password mutation's response to a Triple of token, refresh token and creation
 * time read from changeUserPassword.accessToken, throwing the first listed error as a
 * RuntimeException.
 */
package app.auth

import com.apollographql.apollo3.api.ApolloResponse
import kotlin.Triple
import kotlin.collections.first
import app.graphql.auth.ResetPasswordMutation
import app.util.unboxOrZero

internal object UserMapper : Function1<ApolloResponse<*>, Triple<String, String, Long>> {

    override operator fun invoke(response: ApolloResponse<*>): Triple<String, String, Long> {
        val data = response.data as ResetPasswordMutation.Data?

        val errors = data?.changeUserPassword?.errors
        if (!errors.isNullOrEmpty()) {
            throw RuntimeException(errors.first())
        }

        val authToken = data?.changeUserPassword?.accessToken
        // Without an access token both strings come out empty, and the time passes through
        // unboxOrZero.
        return Triple(
            authToken?.token.orEmpty(),
            authToken?.refreshToken.orEmpty(),
            authToken?.createdAt?.toLong().unboxOrZero()
        )
    }
}

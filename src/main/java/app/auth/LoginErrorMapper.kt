/*
 * Maps the create-user mutation's response to the user's email, throwing the first error under
 * createUser as a RuntimeException; missing data, user or email give an empty string.
 */
package app.auth

import com.apollographql.apollo3.api.ApolloResponse
import kotlin.collections.first
import app.graphql.auth.CreateUserMutation

object LoginErrorMapper : Function1<ApolloResponse<*>, Any> {

    override operator fun invoke(response: ApolloResponse<*>): Any {
        val data = response.data as CreateUserMutation.Data?

        val errors = data?.createUser?.errors
        if (!errors.isNullOrEmpty()) {
            throw RuntimeException(errors.first())
        }

        // The mutation selects only the user's email.
        val email = data?.createUser?.user?.email
        return email.orEmpty()
    }
}

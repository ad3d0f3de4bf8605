/*
 * Maps the resend-email mutation's response: the first error under resendConfirmationInstructions
 * is thrown as a RuntimeException, otherwise the user's email is returned, empty when data, user
 * or email is null.
 */
package app.auth

import com.apollographql.apollo3.api.ApolloResponse
import kotlin.collections.first
import app.graphql.auth.ResendEmailMutation

internal object ResetPasswordErrorMapper : Function1<ApolloResponse<*>, String> {

    override operator fun invoke(response: ApolloResponse<*>): String {
        val data = response.data as ResendEmailMutation.Data?

        val errors = data?.resendConfirmationInstructions?.errors
        if (!errors.isNullOrEmpty()) {
            throw RuntimeException(errors.first())
        }

        // The mutation selects only the user's email.
        val email = data?.resendConfirmationInstructions?.user?.email
        return email.orEmpty()
    }
}

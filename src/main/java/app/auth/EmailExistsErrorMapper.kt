/*
 * Returns the email it was built with unless the response lists errors under
 * sendResetPasswordInstructions, in which case the first is thrown as a RuntimeException; null
 * data counts as no errors.
 */
package app.auth

import com.apollographql.apollo3.api.ApolloResponse
import kotlin.collections.first
import app.graphql.auth.GetEmailRecoverPasswordMutation

class EmailExistsErrorMapper(val email: String) : Function1<ApolloResponse<*>, String> {

    override fun invoke(data: ApolloResponse<*>): String {
        val errors = (data.data as GetEmailRecoverPasswordMutation.Data?)?.sendResetPasswordInstructions?.errors
        if (errors != null && errors.isNotEmpty()) {
            val errorMsg = errors.first()
            throw RuntimeException(errorMsg)
        }

        return email
    }
}

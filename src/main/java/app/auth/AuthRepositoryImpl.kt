/*
 * Runs the auth repository's calls as GraphQL mutations through one ApolloClient. Each network
 * method builds a mutation from its arguments, sending null strings as empty ones, and hands it
 * with its own response mapper to mapPagingData. The mappers read the typed data and throw the
 * first listed server error as a RuntimeException. just makes no request.
 */
package app.auth

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import app.graphql.auth.CreateUserMutation
import app.graphql.auth.GetEmailRecoverPasswordMutation
import app.graphql.auth.ResendEmailMutation
import app.graphql.auth.ResetPasswordMutation
import mapping.mapPagingData

internal class AuthRepositoryImpl(
    private val apolloClient: ApolloClient
) : AuthRepository {

    override fun signUp(password: String?, passwordConfirmationToken: String?, passwordConfirmation: String?): Single<Triple<String, String, Long>> {
        val mutation = ResetPasswordMutation(
            password.orEmpty(),
            passwordConfirmationToken.orEmpty(),
            passwordConfirmation.orEmpty()
        )
        return apolloClient.mapPagingData(mutation, UserMapper)
    }

    override fun signIn(email: String?, password: String?): Single<Any> {
        val mutation = CreateUserMutation(email.orEmpty(), password.orEmpty())
        return apolloClient.mapPagingData(mutation, LoginErrorMapper)
    }

    override fun just(value: String?): Single<Any> {
        return Single.just(value)
    }

    override fun resetPassword(email: String?): Single<String> {
        val mutation = ResendEmailMutation(email.orEmpty())
        return apolloClient.mapPagingData(mutation, ResetPasswordErrorMapper)
    }

    override fun checkEmailRegistered(email: String): Single<String> {
        val mutation = GetEmailRecoverPasswordMutation(email)
        // A new mapper is made for each call because it returns this same email when the response
        // lists no errors.
        return apolloClient.mapPagingData(mutation, EmailExistsErrorMapper(email))
    }
}

package app.auth

import Da.n_2
import Da.o_2
import O3.b_2
import app.graphql.auth.CreateUserMutation
import app.graphql.auth.GetEmailRecoverPasswordMutation
import app.graphql.auth.ResendEmailMutation
import app.graphql.auth.ResetPasswordMutation
import mapping.mapPagingData

internal class AuthRepositoryImpl(
    private val apolloClient: b_2
) : AuthRepository {

    override fun signUp(password: String?, passwordConfirmationToken: String?, passwordConfirmation: String?): o_2<Any> {
        val mutation = ResetPasswordMutation(
            password,
            passwordConfirmationToken,
            passwordConfirmation
        )
        return apolloClient.mapPagingData(mutation, UserMapper)
    }

    override fun signIn(email: String?, password: String?): o_2<Any> {
        val mutation = CreateUserMutation(email, password)
        return apolloClient.mapPagingData(mutation, LoginErrorMapper)
    }

    override fun just(value: String?): n_2<Any> {
        return ra.o_2.e(value)
    }

    override fun resetPassword(email: String?): o_2<Any> {
        val mutation = ResendEmailMutation(email)
        return apolloClient.mapPagingData(mutation, ResetPasswordErrorMapper)
    }

    override fun checkEmailRegistered(email: String): o_2<Any> {
        val mutation = GetEmailRecoverPasswordMutation(email)
        return apolloClient.mapPagingData(mutation, EmailExistsErrorMapper(email))
    }
}

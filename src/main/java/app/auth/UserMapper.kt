package app.auth

import P3.f_2
import Wa.u_2
import Xa.A_2
import app.graphql.auth.ResetPasswordMutation
import app.support.unboxOrZero

internal object UserMapper : Function1<f_2<*>, Any> {

    override operator fun invoke(response: f_2<*>): Any {
        val data = response.c as ResetPasswordMutation.Data?

        val errors = data?.changeUserPassword?.errors
        if (!errors.isNullOrEmpty()) {
            throw RuntimeException(A_2.B(errors))
        }

        val authToken = data?.changeUserPassword?.accessToken
        return u_2(
            authToken?.token.orEmpty(),
            authToken?.refreshToken.orEmpty(),
            authToken?.createdAt?.toLong().unboxOrZero()
        )
    }
}

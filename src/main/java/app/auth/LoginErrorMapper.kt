package app.auth

import P3.f_2
import Xa.A_2
import app.graphql.auth.CreateUserMutation

object LoginErrorMapper : Function1<f_2<*>, Any> {

    override operator fun invoke(response: f_2<*>): Any {
        val data = response.c as CreateUserMutation.Data?

        val errors = data?.createUser?.errors
        if (!errors.isNullOrEmpty()) {
            throw RuntimeException(A_2.B(errors))
        }

        val userId = data?.createUser?.user?.id
        return userId.orEmpty()
    }
}

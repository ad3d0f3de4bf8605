package app.auth

import P3.f_2
import Xa.A_2
import app.graphql.auth.GetEmailRecoverPasswordMutation

class EmailExistsErrorMapper(val email: String) : Function1<f_2<*>, Any> {

    override fun invoke(data: f_2<*>): String {
        val errors = (data.c as GetEmailRecoverPasswordMutation.Data?)?.sendResetPasswordInstructions?.errors
        if (errors != null && errors.isNotEmpty()) {
            val errorMsg = A_2.B(errors)
            throw RuntimeException(errorMsg)
        }

        return email
    }
}

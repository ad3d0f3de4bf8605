package app.auth.forms

import apierror.ErrorMapper
import app.user.data.AuthRepository

class SignUpUseCase(
    private val signInRepository: AuthRepository,
    private val errorParser: ErrorMapper,
) {

    /**
     * Only email must be given; both password fields may be omitted.
     */
    data class Params(
        val email: String,
        val password: String = "",
        val repeatPassword: String = "",
    )

}

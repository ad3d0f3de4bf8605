package app.auth.forms

import apierror.ErrorMapper
import app.user.data.UserRepository

class RegisterWithEmailUseCase(private val registerRepository: UserRepository, private val errorParser: ErrorMapper) {
    /**
     * Params is a data class, so equal email and password compare equal.
     */
    data class Params(val email: String, val password: String)

}

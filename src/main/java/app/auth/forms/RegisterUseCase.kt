package app.auth.forms

import apierror.ErrorMapper
import app.user.data.UserRepository

class RegisterUseCase(private val registerRepository: UserRepository, private val errorParser: ErrorMapper) {
    /**
     * Params is a data class, so equal url and user give equal params.
     */
    data class Params(val url: String, val user: String)
}

package app.auth.forms

import apierror.ErrorMapper
import app.user.data.UserRepository

class UserUseCase(private val registerRepository: UserRepository, private val errorParser: ErrorMapper) {
    /**
     * Params wraps the single user string passed to this use case.
     */
    data class Params(val user: String)

    /** Where the account's mails are asked for. */
    val repository: UserRepository get() = registerRepository
}

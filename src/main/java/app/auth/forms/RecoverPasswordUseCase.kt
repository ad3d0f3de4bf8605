package app.auth.forms

import apierror.ErrorMapper
import app.user.data.AuthRepository

/**
 * Sends the password recovery mail: [repository] makes the call, and [exceptionHandler] maps its
 * errors to the ones the sign-in screen shows.
 */
class RecoverPasswordUseCase(val repository: AuthRepository, val exceptionHandler: ErrorMapper) {

    /** The address the recovery mail goes to. */
    data class Params(val email: String)
}

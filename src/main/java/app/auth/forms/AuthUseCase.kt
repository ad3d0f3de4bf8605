package app.auth.forms

import apierror.ErrorMapper
import app.user.data.AuthRepository

/**
 * Holds a repository and error mapper; it declares no methods of its own.
 */
class AuthUseCase(private val repository: AuthRepository, private val errorParser: ErrorMapper) {

}

package app.auth.forms

import apierror.ErrorMapper
import java.util.regex.Pattern

/**
 * Holds an e-mail pattern and an error parser, but no password pattern.
 */
class EmailValidator(
    val emailPattern: Pattern,
    val errorParser: ErrorMapper
) {

    data class Params(val email: String, val password: String)
}

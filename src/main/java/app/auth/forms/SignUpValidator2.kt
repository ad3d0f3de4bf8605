package app.auth.forms

import apierror.ErrorMapper
import java.util.regex.Pattern

/**
 * Holds the patterns and the error parser used when checking sign-up credentials.
 */
class SignUpValidator2(
    val emailPattern: Pattern,
    val passwordPattern: Pattern,
    val errorParser: ErrorMapper
) {

    companion object

    data class Params(val email: String, val password: String)
}

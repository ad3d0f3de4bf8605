package app.auth.forms

import apierror.ErrorMapper
import java.util.regex.Pattern

class SignUpValidator(
    private val emailPattern: Pattern,
    private val passwordPattern: Pattern,
    private val errorParser: ErrorMapper,
) {
    /**
     * Every field has a default, so Params() needs no arguments.
     */
    data class Params(
        val email: String = "",
        val password: String = "",
        val repeatPassword: String = ""
    )

    companion object

}

package app.auth.forms

import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.regex.Pattern

/**
 * Holds the patterns and the error parser used when checking sign-up credentials.
 */
class SignUpValidator2(
    val emailPattern: Pattern,
    val passwordPattern: Pattern,
    val errorParser: ErrorMapper
) {

    /** Validation results are observed on the main thread. */
    val executionThread: Scheduler = AndroidSchedulers.mainThread()

    /** A password is valid when the whole of it matches the password pattern. */
    fun isValidPassword(password: String): Boolean = passwordPattern.matcher(password).matches()

    companion object

    data class Params(val email: String, val password: String)
}

/*
 * Holds the email and password patterns and the error mapper for sign-up checks, plus the
 * main-thread scheduler that results are observed on.
 */
package app.auth.forms

import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.regex.Pattern

class SignUpValidator(
    val emailPattern: Pattern,
    val passwordPattern: Pattern,
    private val errorParser: ErrorMapper,
) {
    /**
     * Every field defaults to an empty string, so Params() can be built before anything is typed.
     */
    data class Params(
        val email: String = "",
        val password: String = "",
        val repeatPassword: String = ""
    )

    /** Validation results are observed on the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    companion object

}

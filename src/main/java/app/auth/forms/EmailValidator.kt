/*
 * Holds the e-mail pattern, error mapper and main-thread scheduler that e-mail credential checks
 * use, and does no matching itself.
 */
package app.auth.forms

import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.regex.Pattern

class EmailValidator(
    val emailPattern: Pattern,
    val errorParser: ErrorMapper
) {

    /** Validation results are observed on the main thread. */
    val executionThread: Scheduler = AndroidSchedulers.mainThread()

    data class Params(val email: String, val password: String)
}

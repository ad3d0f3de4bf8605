package validation

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.regex.Pattern

/** Checks an e-mail address alone against [emailPattern] (the sign-up form's e-mail field). */
class EmailValidator(val emailPattern: Pattern) {

    /** Validation results are observed on the main thread. */
    val resultScheduler: Scheduler = AndroidSchedulers.mainThread()

    data class Params(val email: String)
}

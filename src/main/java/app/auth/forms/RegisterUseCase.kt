package app.auth.forms

import apierror.ErrorMapper
import app.user.data.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class RegisterUseCase(private val registerRepository: UserRepository, private val errorParser: ErrorMapper) {
    /**
     * Params is a data class, so equal url and user give equal params.
     */
    data class Params(val url: String, val user: String)

    /** The same request under the names the confirmation screen gives it: the confirmation link and the email. */
    data class UrlUserParams(val url: String, val email: String)

    /** Where the confirmation mail is asked for. */
    val repository: UserRepository get() = registerRepository

    /** Where results are delivered: the main thread, for the screen. */
    val scheduler: Scheduler get() = AndroidSchedulers.mainThread()
}

package app.auth.forms

import apierror.ErrorMapper
import app.user.data.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class RegisterWithEmailUseCase(private val registerRepository: UserRepository, private val errorParser: ErrorMapper) {
    /**
     * Params is a data class, so equal email and password compare equal.
     */
    data class Params(val email: String, val password: String)

    /** Where the account is created. */
    val repository: UserRepository get() = registerRepository

    /** The thread that gets the result: the main thread, as the form's states are posted there. */
    val schedulers: Scheduler get() = AndroidSchedulers.mainThread()

}

/*
 * Bundles an auth repository and error mapper with the main-thread scheduler that callers deliver
 * results on.
 */
package app.auth.forms

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.user.data.AuthRepository

class AuthUseCase(val repository: AuthRepository, private val errorParser: ErrorMapper) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

}

package usecases

import app.user.data.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** Sends a new account's confirmation mail again, from the confirmation screen's resend button. */
class ConfirmationMailUseCase(
    val repository: UserRepository,
    val scheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    /** The address the mail goes to. */
    data class Params(val email: String)
}

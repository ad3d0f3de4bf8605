package app.auth.callbacks

import app.confirmation.state.ErrorConfirmationState
import app.confirmation.state.SuccessConfirmationState
import auth3.AccountConfirmationViewModel
import io.reactivex.rxjava3.functions.BiConsumer

/**
 * The result of an account request, switched on [kind]; the app creates kind 17: the confirmation mail sent again
 * from the confirmation screen, shown as sent, or, when the backend refuses it, as an account confirmed already.
 */
class AuthCallbacks(@JvmField val target: Any?, @JvmField val kind: Int) : BiConsumer<Any?, Throwable?> {

    override fun accept(result: Any?, error: Throwable?) {
        when (kind) {
            17 -> (target as AccountConfirmationViewModel).setConfirmation(
                if (error == null) SuccessConfirmationState else ErrorConfirmationState
            )
        }
    }
}

package callbacks

import app.confirmation.state.SuccessConfirmationState
import auth3.AccountConfirmationViewModel
import io.reactivex.rxjava3.functions.Action

/** A completion switched on [kind]; kind 13: the confirmation mail went out again, shown as sent. */
class DispatchingAction(@JvmField val target: Any?, @JvmField val kind: Int) : Action {
    override fun run() {
        when (kind) {
            13 -> (target as AccountConfirmationViewModel).setConfirmation(SuccessConfirmationState)
        }
    }
}

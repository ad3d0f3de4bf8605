package app.handlers

import app.ui.setVisible
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment

/** The end of a fade, switched on [kind]; kind 10 shows the confirmation screen's email paragraph. */
class FadeEndCallback(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> (target as ConfirmationMailFragment).emailText?.setVisible()
        }
    }
}

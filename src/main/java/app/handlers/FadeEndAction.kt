package app.handlers

import app.ui.setVisible
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment

/** The end of a fade, switched on [kind]; kind 9 shows the confirmation screen's animation. */
class FadeEndAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (target as ConfirmationMailFragment).animationView?.setVisible()
        }
    }
}

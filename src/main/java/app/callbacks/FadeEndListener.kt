package app.callbacks

import app.ui.setVisible
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment

/** The end of a fade, switched on [kind]; kind 5 shows the confirmation screen's description paragraph. */
class FadeEndListener(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as ConfirmationMailFragment).descriptionText?.setVisible()
        }
    }
}

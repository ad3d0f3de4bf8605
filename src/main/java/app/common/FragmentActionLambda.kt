package app.common

import app.ui.setVisible
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment

/** An action of a fragment, switched on [kind]; kind 10 shows the confirmation screen's animation once it faded in. */
class FragmentActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> (target as ConfirmationMailFragment).animationView?.setVisible()
        }
    }
}

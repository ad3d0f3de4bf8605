package app.actions

import app.ui.showKeyboard
import org.dalririx.signInUp.presentation.views.SignInFragment

/**
 * Zero-argument action run once a view's animation ends; [kind] tells what [target] is. Kind 11:
 * the sign-in form has faded in, and the keyboard opens on its e-mail field.
 */
class ViewLambda(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            11 -> (target as SignInFragment).emailInput?.showKeyboard()
        }
    }
}

package app.comments.ui

import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.signInUp.presentation.views.SignInUpActivity

/**
 * An action switched on [kind]; kind 4: the confirmation mail went out, so the confirmation screen hands on to
 * sign-in in the same activity.
 */
class CommentActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> ((target as ConfirmationMailFragment).activity as? SignInUpActivity)?.replaceFragment(SignInFragment())
        }
    }
}

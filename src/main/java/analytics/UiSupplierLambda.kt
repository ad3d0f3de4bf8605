@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics

import org.dalririx.signInUp.presentation.views.ResetPasswordFragment

/**
 * A screen step with no argument, chosen by [kind]: 10 sends the reset-password form, the
 * confirmed new password with the reset link's url, as the form's submit button does.
 */
class UiSupplierLambda(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            10 -> with(target as ResetPasswordFragment) {
                // A missing field, text or url sends nothing, as on the submit button.
                val newPassword = confirmPasswordField?.password?.text?.toString() ?: return
                val resetUrl = url ?: return
                viewModel.resetPassword(newPassword, resetUrl)
            }
            else -> throw IllegalArgumentException("No screen step of kind $kind")
        }
    }
}
